#!/usr/bin/env python3
"""Recomputes not-compiling.txt: the source files (relative to src/main/java) that do not compile yet.

It starts from an empty list (the split pieces A.N.java / A.N.kt aside, which repeat their class A while A exists),
runs `mvn compile`, lists each file that the Kotlin compiler or javac reports an error in, and repeats until the
build compiles. Run from the project's root: python3 tools/restage.py [--keep] [mvn options]
--keep starts from the current list instead (faster; it only adds files).
"""
import os, re, subprocess, sys

LIST = 'not-compiling.txt'
HEADER = ('# Source files (relative to src/main/java) that do not compile yet; the build compiles every other file.\n'
          '# Written by tools/restage.py.\n')
ERR = re.compile(r'^(?:\[ERROR\]|e:) .*?target/staged/java/(\S+?\.(?:java|kt))[:\[]')
OTHER = re.compile(r'^(?:\[ERROR\]|e:) .*?(/\S+?\.(?:java|kt))[:\[]')


def pieces():
    out = set()
    for root, _, files in os.walk('src/main/java'):
        for f in files:
            m = re.match(r'(.+)\.\d+\.(java|kt)$', f)
            if m and os.path.exists(os.path.join(root, m.group(1) + '.' + m.group(2))):
                out.add(os.path.relpath(os.path.join(root, f), 'src/main/java'))
    return out


def write(names):
    with open(LIST, 'w') as f:
        f.write(HEADER + ''.join(n + '\n' for n in sorted(names)))


def main():
    args = sys.argv[1:]
    keep = '--keep' in args
    args = [a for a in args if a != '--keep']
    names = pieces()
    if keep and os.path.exists(LIST):
        names |= {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')
                  and os.path.exists(os.path.join('src/main/java', l.strip()))}
    for round_ in range(1, 100):
        write(names)
        r = subprocess.run(['mvn', '-B', '-q', *args, 'compile'], capture_output=True, text=True)
        log = r.stdout + r.stderr
        if r.returncode == 0:
            print(f'round {round_}: compiles; {len(names)} files listed')
            return 0
        bad = {m.group(1) for l in log.splitlines() if (m := ERR.match(l))}
        if not bad:
            others = sorted({m.group(1) for l in log.splitlines() if (m := OTHER.match(l))})
            print(log[-4000:])
            print('errors outside the staged sources:', others[:20])
            return 1
        names |= bad
        print(f'round {round_}: {len(bad)} more failing files, {len(names)} listed', flush=True)
    return 1


if __name__ == '__main__':
    sys.exit(main())
