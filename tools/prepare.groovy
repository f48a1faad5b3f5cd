// Runs at generate-sources (gmavenplus, see pom.xml):
// 1. stages src/main/java less the files named in not-compiling.txt into target/staged/java;
// 2. runs aapt on src/main/res: R for the app package and the other R packages, and the binary resources for Robolectric;
// 3. copies each AAR's classes.jar into target/classes and writes each library's R class from its R.txt.
import java.nio.file.*
import java.util.zip.*

File base = project.basedir
File target = new File(project.build.directory)
File out = new File(project.build.outputDirectory)
out.mkdirs()

// 1. staged sources
File src = new File(base, 'src/main/java')
File staged = new File(project.properties['staged.src'])
def listed = new File(base, 'not-compiling.txt').readLines('UTF-8').collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set
staged.deleteDir()
int copied = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  String rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
  if (listed.contains(rel)) return
  File to = new File(staged, rel)
  to.parentFile.mkdirs()
  Files.copy(f.toPath(), to.toPath())
  copied++
}
log.info("staged ${copied} source files; ${listed.size()} listed in not-compiling.txt")

// 2. aapt
File rDir = new File(project.properties['r.src'])
rDir.deleteDir(); rDir.mkdirs()
File apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', rDir.path, '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-S', new File(base, 'src/main/res').path, '-I', project.properties['framework.res'],
           '--extra-packages', project.properties['r.packages'], '-F', apk.path]
def p = cmd.execute()
def err = new StringBuffer(); p.consumeProcessErrorStream(err); p.inputStream.text
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}\n" +
           "android_resource_apk=${apk.absolutePath}\nandroid_custom_package=com.pelmevo.zgjkj\n"

// 3. AARs: the first AAR to supply an entry wins (sorted by id: androidx.* before com.android.support.*)
File aarR = new File(project.properties['aar.r.src'])
aarR.deleteDir()
def owner = [:]
def rTxt = [:]
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
  new ZipFile(a.file).withCloseable { z ->
    def man = z.getEntry('AndroidManifest.xml'), rt = z.getEntry('R.txt')
    if (man != null && rt != null) {
      def pkg = (z.getInputStream(man).getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
      if (pkg) rTxt.computeIfAbsent(pkg) { [] }.addAll(z.getInputStream(rt).getText('UTF-8').readLines())
    }
    z.entries().toList().findAll { e -> e.name == 'classes.jar' || (e.name ==~ /libs\/[^\/]+\.jar/) }.each { e ->
      new ZipInputStream(z.getInputStream(e)).withCloseable { zin ->
        ZipEntry ce
        while ((ce = zin.nextEntry) != null) {
          String n = ce.name
          if (ce.directory || owner.containsKey(n)) continue
          if (n.startsWith('META-INF/') && !n.endsWith('.kotlin_module')) continue   // kotlinc needs *.kotlin_module
          owner[n] = a.id
          File f = new File(out, n)
          f.parentFile.mkdirs()
          Files.copy(zin, f.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
      }
    }
  }
}
// Library R classes (classes.jar has none): ids unique per (type, name); styleable arrays rebuilt from their index entries.
def ids = [:]; int next = 0
def idOf = { String type, String name -> ids.computeIfAbsent(type + '/' + name) { 0x7e000000 + (++next) } }
rTxt.each { pkg, lines ->
  if (new File(rDir, pkg.replace('.', '/') + '/R.java').exists()) return
  def types = new TreeMap<String, Map<String, String>>()
  def arrays = [:]; def idx = [:]
  lines.each { l ->
    def m = l =~ /^int\[\] styleable (\S+) \{(.*)\}/
    if (m.find()) { arrays[m.group(1)] = m.group(2).split(',').collect { it.trim() }.findAll { it }; return }
    m = l =~ /^int (\S+) (\S+) (\S+)/
    if (!m.find()) return
    String t = m.group(1), n = m.group(2)
    if (t == 'styleable') { idx[n] = m.group(3); return }
    types.computeIfAbsent(t) { new TreeMap() }[n] = String.valueOf(idOf(t, n))
  }
  def sty = new TreeMap<String, String>()
  arrays.each { arr, vals ->
    def slots = vals.collect { it.startsWith('0x') ? Long.decode(it) as int : Integer.parseInt(it) }
    idx.findAll { k, v -> k.startsWith(arr + '_') }.each { k, v ->
      int i = v as int; String an = k.substring(arr.length() + 1)
      if (i < slots.size() && slots[i] == 0 && !an.startsWith('android_')) slots[i] = idOf('attr', an)
    }
    sty[arr] = '{ ' + slots.collect { String.format('0x%08x', it) }.join(', ') + ' }'
  }
  idx.each { k, v -> if (arrays.keySet().any { k.startsWith(it + '_') }) sty[k] = v }
  def sb = new StringBuilder("package ${pkg};\n\n@SuppressWarnings(\"all\")\npublic final class R {\n")
  types.each { t, m2 -> sb << "  public static final class ${t} {\n"; m2.each { n, v -> sb << "    public static int ${n} = ${v};\n" }; sb << "  }\n" }
  if (sty) { sb << "  public static final class styleable {\n"; sty.each { n, v -> sb << "    public static ${v.startsWith('{') ? 'int[]' : 'int'} ${n} = ${v};\n" }; sb << "  }\n" }
  sb << "}\n"
  File f = new File(aarR, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
}
log.info("AARs: ${owner.values().toSet().size()} unpacked; ${rTxt.size()} library R classes")
