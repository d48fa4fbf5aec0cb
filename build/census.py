#!/usr/bin/env python3
"""Census and admission of the app's sources. Run from the project root; one build at a time (it takes a lock).

  python3 build/census.py            compile every source file, whatever build/not-built.txt says (Kotlin with
                                     the Java sources, then javac over the .java files), write the messages to
                                     target/census/, print the error count per part and in all.
  python3 build/census.py --admit [PREFIX ...]
                                     take the files under PREFIX (all if none) off build/not-built.txt, then
                                     build again and again, putting back each file that fails, until the build
                                     compiles; build/not-built.txt is rewritten with what is left.
"""
import collections, fcntl, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
OUT = 'target/census'
LIST = 'build/not-built.txt'
JAVA = 'src/main/java/'
MVN = ['mvn', '-B']
ENV = dict(os.environ, MAVEN_OPTS='-Xmx6g -Xss8m')
PARTS = [  # (part, folder prefixes under src/main/java), first match wins; the rest of the top level is 'short'
    ('base', ['com/zalnotix/module/base/']),
    ('core', ['com/zalnotix/module/core/']),
    ('user', ['com/zalnotix/module/user/']),
    ('trade', ['com/zalnotix/module/trade/trade/']),
    ('trade-widgets', ['com/zalnotix/module/trade/widgets/', 'com/zalnotix/module/trade/databinding/']),
    ('trade-more', ['com/zalnotix/module/trade/']),
    ('app', ['com/zalnotix/app/', 'com/zalnotix/easybridge/', 'com/zalnotix/module/information/']),
    ('flat', ['app/']),
    ('ixrerex', ['com/ixrerex/', 'ixrerex/']),
    ('vendored', ['com/', 'androidx/', 'org/', 'net/', 'razerdp/']),
]
# an error line: a source path, then :line (javac), :[line,col] (Maven javac) or : (line, col) (kotlinc)
ERR = re.compile(r"(?:file://)?(/\S+?\.(?:kt|java)):\s*[\[(]?(\d+)")


def part(rel):
    if rel.startswith('stubs/'):
        return 'stubs'
    for name, prefixes in PARTS:
        if any(rel.startswith(p) for p in prefixes):
            return name
    return 'short'


def rel(path):
    """A compiled path (target/built-src/..., stubs/..., generated R) back to its path under src/main/java."""
    path = os.path.relpath(path, ROOT)
    for p in ('target/built-src/', JAVA):
        if path.startswith(p):
            return path[len(p):]
    return path


def errors(lines):
    """(file, line, message) for each error, once (Maven prints each error twice, in two forms)."""
    seen, out = set(), []
    for l in lines:
        l = re.sub(r'\x1b\[[0-9;]*m', '', l)
        if not (l.startswith('[ERROR] ') or ': error: ' in l or l.startswith('e: ')):
            continue
        m = ERR.search(l)
        key = m and (m.group(1), m.group(2), re.sub(r'^[\s,\d\])]*', '', l[m.end():]))
        if m and key not in seen:
            seen.add(key)
            out.append((rel(m.group(1)), int(m.group(2)), l.strip()))
    return out


def run(cmd, log):
    with open(log, 'w') as f:
        return subprocess.run(cmd, stdout=f, stderr=subprocess.STDOUT, env=ENV).returncode


def read_list():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')]


def census():
    os.makedirs(OUT, exist_ok=True)
    # what the build compiles: javac below sees the Kotlin classes of the built files through it
    run(MVN + ['compile'], f'{OUT}/build.log')
    subprocess.run(['rm', '-rf', f'{OUT}/built-classes'])
    subprocess.run(['cp', '-a', 'target/classes', f'{OUT}/built-classes'])
    run(MVN + ['-Dcensus=true', 'process-sources'], f'{OUT}/kotlin.log')
    kt = errors(open(f'{OUT}/kotlin.log'))
    # javac over every .java file, against the libraries and what the build compiled
    srcs = [f'{ROOT}/target/built-src/{f}' for f in open('target/built-files.txt').read().split() if f.endswith('.java')]
    srcs += [os.path.join(ROOT, d, f) for top in ('stubs', 'target/generated-sources/r') if os.path.isdir(top)
             for d, _, fs in os.walk(top) for f in fs if f.endswith('.java')]
    open(f'{OUT}/javac.args', 'w').write('\n'.join(srcs))
    cp = f'{OUT}/built-classes:' + open('target/classpath.txt').read().strip()
    run(['javac', '-proc:none', '--release', '17', '-encoding', 'UTF-8', '-XDshould-stop.ifError=FLOW',
         '-Xmaxerrs', '1000000', '-nowarn', '-cp', cp, '-d', f'{OUT}/javac-classes', f'@{OUT}/javac.args'],
        f'{OUT}/javac.log')
    jv = errors(open(f'{OUT}/javac.log'))
    allerr = kt + jv
    with open(f'{OUT}/errors.txt', 'w') as f:
        for e in allerr:
            f.write(f'{e[0]}:{e[1]}: {e[2]}\n')
    per_file = collections.Counter(e[0] for e in allerr)
    with open(f'{OUT}/files.txt', 'w') as f:
        for name, n in sorted(per_file.items()):
            f.write(f'{n}\t{name}\n')
    by_part = collections.Counter()
    files_part = collections.Counter()
    for name, n in per_file.items():
        by_part[part(name)] += n
        files_part[part(name)] += 1
    print(f'{"part":<15}{"errors":>9}{"files":>7}')
    for name in [p for p, _ in PARTS] + ['short', 'stubs']:
        print(f'{name:<15}{by_part[name]:>9}{files_part[name]:>7}')
    print(f'{"all":<15}{sum(by_part.values()):>9}{len(per_file):>7}   (Kotlin {len(kt)}, javac {len(jv)});'
          f' messages in {OUT}/errors.txt, per file in {OUT}/files.txt')


def admit(prefixes):
    listed = read_list()
    out = [f for f in listed if prefixes and not any(f.startswith(JAVA + p) or f.startswith(p) for p in prefixes)]
    return settle(listed, out, set(listed) - set(out))


def seed():
    """Lists every file that does not compile yet (run once, with the list holding the files known to fail)."""
    listed = read_list()
    every = {JAVA + f for f in subprocess.run(['git', 'ls-files', JAVA], capture_output=True, text=True).stdout
             .replace(JAVA, '').split() if f.endswith(('.kt', '.java'))}
    return settle(listed, list(listed), every - set(listed))


def settle(listed, out, trying):
    """Builds with the files of trying in, putting back each one that fails, until the build compiles."""
    print(f'admit: trying {len(trying)} files')
    os.makedirs(OUT, exist_ok=True)
    for round_no in range(1, 60):
        open(LIST, 'w').write(''.join(f + '\n' for f in sorted(set(out))))
        if run(MVN + ['compile'], f'{OUT}/admit.log') == 0:
            break
        bad = {JAVA + e[0] for e in errors(open(f'{OUT}/admit.log'))} & trying
        if not bad:
            print(f'admit: the build fails outside the files tried: see {OUT}/admit.log')
            open(LIST, 'w').write(''.join(f + '\n' for f in sorted(listed)))
            return 1
        out += sorted(bad)
        trying -= bad
        print(f'admit: round {round_no}: {len(bad)} files put back, {len(trying)} still tried', flush=True)
    print(f'admit: {len(trying)} files joined the build; {len(read_list())} not built')
    return 0


if __name__ == '__main__':
    with open('/tmp/zalnotix-build.lock', 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        if sys.argv[1:2] == ['--seed']:
            sys.exit(seed())
        if sys.argv[1:2] == ['--admit']:
            sys.exit(admit(sys.argv[2:]))
        census()
