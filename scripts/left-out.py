#!/usr/bin/env python3
# Keeps pom.xml's LEFT-OUT block (first-commit files the build still leaves out).
#   python3 scripts/left-out.py list            prints the first-commit files now in the build
#   python3 scripts/left-out.py write FILE      rewrites the block so that the files listed in FILE
#                                               (paths under src/main/java) are in the build
import fnmatch, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FIRST = [f[len('src/main/java/'):] for f in subprocess.run(
    ['git', '-C', ROOT, 'ls-tree', '-r', '--name-only', '9f671be', 'src/main/java'],
    capture_output=True, text=True).stdout.split()]
POM = os.path.join(ROOT, 'pom.xml')
BLOCK = re.compile(r'(<!-- LEFT-OUT BEGIN -->\n).*?(\n\s*<!-- LEFT-OUT END -->)', re.S)


def included():
    block = re.search(r'<!-- LEFT-OUT BEGIN -->(.*?)<!-- LEFT-OUT END -->', open(POM).read(), re.S).group(1)
    pats = re.findall(r'<exclude name="([^"]+)"/>', block)
    dirs = [p[:-3] for p in pats if p.endswith('/**')]
    exact = [p for p in pats if not p.endswith('/**')]
    return [f for f in FIRST if not any(f.startswith(d + '/') for d in dirs)
            and not any(fnmatch.fnmatchcase(f, e) for e in exact)]


def write(inc):
    src = os.path.join(ROOT, 'src/main/java')
    on_disk = [os.path.relpath(os.path.join(a, f), src) for a, _, fs in os.walk(src) for f in fs]
    first = set(FIRST)
    left = [f for f in FIRST if f not in inc]
    dirs = set()
    for f in FIRST:
        parts = os.path.dirname(f).split('/')
        dirs.update('/'.join(parts[:i]) for i in range(1, len(parts) + 1))
    full = []
    for d in sorted(dirs, key=lambda x: x.count('/')):
        if any(d.startswith(p + '/') for p in full):
            continue
        under = [f for f in on_disk if f.startswith(d + '/')]
        if under and all(f in first and f not in inc for f in under):
            full.append(d)
    lines = [d + '/**' for d in sorted(full)] + [f for f in left if not any(f.startswith(d + '/') for d in full)]
    text = '\n'.join('                <exclude name="%s"/>' % l.replace('$', '?') for l in lines)
    pom = BLOCK.sub(lambda m: m.group(1) + text + m.group(2), open(POM).read())
    open(POM, 'w').write(pom)
    print('%d first-commit files left out of %d' % (len(left), len(FIRST)))


if __name__ == '__main__':
    if sys.argv[1:2] == ['list']:
        print('\n'.join(included()))
    else:
        write(set(l.strip() for l in open(sys.argv[2]) if l.strip() and not l.startswith('#')))
