#!/usr/bin/env python3
"""Per file: the admit round it was dropped in and its errors then (from /tmp/knot10/target/census/admit-N.log)."""
import glob, os, re, collections
D = '/tmp/knot10/target/census'
ERR = re.compile(r"(?:file://)?(/\S+?\.(?:kt|java)):\s*[\[(]?(\d+)")
first = {}
out = collections.defaultdict(list)
logs = sorted(glob.glob(f'{D}/admit-*.log'), key=lambda p: int(re.search(r'admit-(\d+)', p).group(1)))
for p in logs:
    n = int(re.search(r'admit-(\d+)', p).group(1))
    lines = [re.sub(r'\x1b\[[0-9;]*m', '', l.rstrip('\n')) for l in open(p, errors='replace')]
    seen = set()
    for i, l in enumerate(lines):
        if not l.startswith('[ERROR] '):
            continue
        m = ERR.search(l)
        if not m:
            continue
        f = os.path.relpath(m.group(1), '/tmp/knot10')
        f = f.replace('target/built-src/', '')
        if f in first and first[f] != n:
            continue
        first[f] = n
        msg = l[m.end():].strip()
        extra = []
        for k in lines[i+1:i+3]:
            if k.strip().startswith(('symbol', 'location')):
                extra.append(k.strip())
        key = (m.group(2), msg, tuple(extra))
        if key in seen: continue
        seen.add(key)
        out[f].append(f'  {m.group(2)}: {msg} ' + ' | '.join(extra))
with open('/tmp/knot10/dropped.txt.tmp', 'w') as w:
    w.write(f'# from {len(logs)} rounds; file [round] count, then its errors\n')
    for f in sorted(out, key=lambda f: (first[f], f)):
        w.write(f'{f} [round {first[f]}] {len(out[f])}\n' + '\n'.join(out[f]) + '\n')
os.replace('/tmp/knot10/dropped.txt.tmp', '/tmp/knot10/dropped.txt')
print(len(logs), 'rounds;', len(out), 'files')
