#!/usr/bin/env python3
"""Copies the app's and the AARs' res folders for one aapt (1) run against framework-res of API 29, mended where
aapt 1 or API 29 can't read them: folders for API levels above 29 and framework attrs that API 29 lacks are left
out, aapt2's <macro> and <id> tags and forward @id references are rewritten, and where two libraries define one
attr the first definition stays (the others become references). The folders after --renamed (the support library 28,
whose files share names with androidx's but name other classes) get their clashing files renamed sup_NAME, with the
references to them, so that each family keeps its own layouts; their R classes point at the renamed ones.
Usage: libres.py FRAMEWORK_ATTRS OUT_DIR RES_DIR... [--renamed RES_DIR...] (in priority order); prints the folders."""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

fw = set(open(sys.argv[1]).read().split())
out = sys.argv[2]
dirs = sys.argv[3:]
renamed = dirs[dirs.index('--renamed') + 1:] if '--renamed' in dirs else []
dirs = [d for d in dirs if d != '--renamed']


def files(d):
    return {(sub.split('-')[0], os.path.splitext(os.path.splitext(f)[0])[0]) for sub in os.listdir(d) if not sub.startswith('values')
            for f in os.listdir(os.path.join(d, sub))}


clash = set().union(*[files(d) for d in renamed]) & set().union(*[files(d) for d in dirs if d not in renamed])
ANDROID = re.compile(r'^android:(\w+)$')

def unknown_android(name):
    m = ANDROID.match(name or '')
    return bool(m) and m.group(1) not in fw

defined = set()
result = []
for i, d in enumerate(dirs):
    dst = os.path.join(out, '%02d' % i)
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(d, dst)
    for sub in os.listdir(dst):
        v = re.search(r'-v(\d+)$', sub)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(dst, sub))
    macros = {}
    for sub in sorted(os.listdir(dst)):
        if sub.startswith('values'):
            for f in os.listdir(os.path.join(dst, sub)):
                for m in re.finditer(r'<macro name="(\w+)">([^<]*)</macro>', open(os.path.join(dst, sub, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for sub in sorted(os.listdir(dst)):
        for f in os.listdir(os.path.join(dst, sub)):
            p = os.path.join(dst, sub, f)
            if d in renamed and (sub.split('-')[0], f.split('.')[0]) in clash:
                os.rename(p, os.path.join(dst, sub, 'sup_' + f))
                p = os.path.join(dst, sub, 'sup_' + f)
            if f.endswith('.xml'):
                t = open(p, encoding='utf-8').read()
                t2 = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), '@null'), t)
                if d in renamed:
                    t2 = re.sub(r'@(\w+)/(\w+)', lambda m: '@%s/sup_%s' % m.groups() if m.groups() in clash else m.group(0), t2)
                if not sub.startswith('values'):
                    t2 = t2.replace('"@id/', '"@+id/')
                if t2 != t:
                    open(p, 'w', encoding='utf-8').write(t2)
        if not sub.startswith('values'):
            continue
        for f in os.listdir(os.path.join(dst, sub)):
            p = os.path.join(dst, sub, f)
            if not f.endswith('.xml'):
                continue
            ET.register_namespace('tools', 'http://schemas.android.com/tools')
            tree = ET.parse(p)
            root = tree.getroot()
            local = set()
            for el in list(root):
                if el.tag == 'macro':
                    root.remove(el); continue
                if el.tag in ('dimen', 'item') and (el.text or '').strip().endswith('%'):
                    el.tag = 'item'; el.set('type', 'dimen'); el.set('format', 'float'); el.text = str(float(el.text.strip()[:-1]) / 100)
                if el.tag == 'id':
                    el.tag = 'item'; el.set('type', 'id')
                for it in el.iter():
                    if it.text and it.text.strip().startswith('@macro/'):
                        it.text = macros.get(it.text.strip()[7:], '@null')
                if el.tag == 'attr':
                    n = el.get('name')
                    if unknown_android(n) or n in defined:
                        root.remove(el); continue
                    local.add(n)
                elif el.tag == 'declare-styleable':
                    seen = set()
                    for a in list(el):
                        n = a.get('name')
                        if unknown_android(n) or n in seen:
                            el.remove(a); continue
                        seen.add(n)
                        if not n or n.startswith("android:"):
                            a.attrib.pop('format', None)
                            continue
                        if n in defined and (a.get('format') or len(a)):
                            for k in list(a.attrib):
                                if k != 'name': del a.attrib[k]
                            for c in list(a): a.remove(c)
                        elif a.get('format') or len(a):
                            local.add(n)
                elif el.tag == 'style':
                    for it in list(el):
                        if unknown_android(it.get('name')):
                            el.remove(it)
            defined |= local
            tree.write(p, encoding='utf-8', xml_declaration=True)
    result.append(dst)
print(' '.join(result))
