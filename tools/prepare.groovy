// Runs at generate-sources (gmavenplus, see pom.xml):
// 1. stages src/main/java less the files named in not-compiling.txt into target/staged/java;
// 2. copies each AAR's classes.jar into target/classes;
// 3. runs aapt on src/main/res and the AARs' res: R for the app package and the other R packages, and the binary
//    resources for Robolectric; then writes each library's R class from its R.txt with the ids aapt gave.
import java.nio.file.*
import java.util.zip.*

File base = project.basedir
File target = new File(project.build.directory)
File out = new File(project.build.outputDirectory)
out.deleteDir()   // no class of an earlier build may stand in for a source that is out of this one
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

// 2. AARs: the first AAR to supply an entry wins (sorted by id: androidx.* before com.android.support.*)
File aarR = new File(project.properties['aar.r.src'])
aarR.deleteDir()
def owner = [:]
def rTxt = [:]
File aarRes = new File(target, 'aar-res')
aarRes.deleteDir()
def resDirs = []
def supportPkgs = [] as Set
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
  boolean support = a.groupId.startsWith('com.android.support')   // support 28: its clashing res files are renamed
  new ZipFile(a.file).withCloseable { z ->
    def man = z.getEntry('AndroidManifest.xml'), rt = z.getEntry('R.txt')
    if (man != null && rt != null) {
      def pkg = (z.getInputStream(man).getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
      if (pkg) rTxt.computeIfAbsent(pkg) { [] }.addAll(z.getInputStream(rt).getText('UTF-8').readLines())
      if (pkg && support) supportPkgs << pkg
    }
    File res = new File(aarRes, "${resDirs.size()}-${a.artifactId}")
    z.entries().toList().findAll { e -> !e.directory && e.name.startsWith('res/') }.each { e ->
      File f = new File(res, e.name); f.parentFile.mkdirs()
      z.getInputStream(e).withCloseable { Files.copy(it, f.toPath(), StandardCopyOption.REPLACE_EXISTING) }
    }
    if (new File(res, 'res').exists()) resDirs << [support, new File(res, 'res').path]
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
// 3. aapt over the app's res and the AARs' res (one resource table, as an Android build merges them): R for the
// app package and the app's other R packages, and the binary resources that Robolectric loads.
def run = { List<String> cmd ->
  def p = cmd.execute(); def o = new StringBuffer(), e = new StringBuffer()
  p.consumeProcessOutput(o, e)
  if (p.waitFor() != 0) throw new RuntimeException("${cmd[0]} failed:\n${e}\n${o}".take(20000))
  o.toString()
}
String fw = project.properties['framework.res']
File fwAttrs = new File(target, 'framework-attrs.txt')
fwAttrs.text = (run(['aapt', 'dump', '--values', 'resources', fw]) =~ /android:attr\/(\w+)/).collect { it[1] }.toSet().join('\n')
def dirs = run(['python3', new File(base, 'tools/libres.py').path, fwAttrs.path, new File(target, 'res-merged').path,
                new File(base, 'src/main/res').path] + resDirs.findAll { !it[0] }.collect { it[1] } + ['--renamed'] +
               resDirs.findAll { it[0] }.collect { it[1] }).trim().split(/\s+/).toList()
File rDir = new File(project.properties['r.src'])
rDir.deleteDir(); rDir.mkdirs()
File apk = new File(target, 'resources.ap_')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File assets = new File(base, 'src/main/assets')
run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', rDir.path, '-M', manifest.path] + dirs.collectMany { ['-S', it] } +
    (assets.isDirectory() ? ['-A', assets.path] : []) +
    ['-I', fw, '--extra-packages', project.properties['r.packages'], '-F', apk.path])
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=com.pelmevo.zgjkj\n"

// Library R classes (classes.jar has none): the names of each library's R.txt, with the ids aapt gave them;
// styleable arrays sorted by attr id, as aapt sorts them, and their index fields to match.
def ids = [:]
String type = null
new File(rDir, 'com/pelmevo/zgjkj/R.java').eachLine('UTF-8') { l ->
  def m = l =~ /public static final class (\w+)/
  if (m.find()) { type = m.group(1); return }
  m = l =~ /public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);/
  if (m.find() && type != 'styleable') ids[type + '/' + m.group(1)] = m.group(2)
}
int missing = 0
def idOf = { String t, String n -> ids[t + '/' + n] ?: { missing++; ids[t + '/' + n] = String.format('0x%08x', 0x7e000000 + missing) }() }
rTxt.each { pkg, lines ->
  def libId = supportPkgs.contains(pkg) ? { String t, String n -> ids[t + '/sup_' + n] ?: idOf(t, n) } : idOf
  if (new File(rDir, pkg.replace('.', '/') + '/R.java').exists()) return
  def types = new TreeMap<String, Map<String, String>>()
  def arrays = [:]; def idx = [:]
  lines.each { l ->
    def m = l =~ /^int\[\] styleable (\S+) \{(.*)\}/
    if (m.find()) { arrays[m.group(1)] = m.group(2).split(',').collect { it.trim() }.findAll { it }; return }
    m = l =~ /^int (\S+) (\S+) (\S+)/
    if (!m.find()) return
    String t = m.group(1), n = m.group(2)
    if (t == 'styleable') { idx[n] = m.group(3) as int; return }
    types.computeIfAbsent(t) { new TreeMap() }[n] = libId(t, n)
  }
  def sty = new TreeMap<String, String>()
  arrays.each { arr, vals ->
    def entries = idx.findAll { k, v -> k.startsWith(arr + '_') && v < vals.size() && !arrays.containsKey(k) }.collect { k, v ->
      String an = k.substring(arr.length() + 1)
      [k, an.startsWith('android_') ? vals[v] : libId('attr', an)]
    }.sort { Long.decode(it[1]) }
    sty[arr] = '{ ' + entries.collect { it[1] }.join(', ') + ' }'
    entries.eachWithIndex { e, i -> sty[e[0]] = String.valueOf(i) }
  }
  def sb = new StringBuilder("package ${pkg};\n\n@SuppressWarnings(\"all\")\npublic final class R {\n")
  types.each { t, m2 -> sb << "  public static final class ${t} {\n"; m2.each { n, v -> sb << "    public static int ${n} = ${v};\n" }; sb << "  }\n" }
  if (sty) { sb << "  public static final class styleable {\n"; sty.each { n, v -> sb << "    public static ${v.startsWith('{') ? 'int[]' : 'int'} ${n} = ${v};\n" }; sb << "  }\n" }
  sb << "}\n"
  File f = new File(aarR, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
}
log.info("AARs: ${owner.values().toSet().size()} unpacked, ${resDirs.size()} with res; ${rTxt.size()} library R classes (${missing} names not in the resource table)")
