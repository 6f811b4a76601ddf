#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and the id items of values/ids.xml) so that every resource that res
defines and a Java R class (cfsy, util, base) names keeps the R class's value. Run after adding a resource."""
import collections, glob, os, re, xml.etree.ElementTree as ET

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(top, 'src/main/java/com/jalletia')
res = os.path.join(top, 'src/main/res')
ids = {}
for rfile in ('cfsy/R.java', 'util/R.java', 'base/R.java'):
    kind = None
    for line in open(os.path.join(java, rfile), encoding='utf-8'):
        m = re.search(r'class (\w+)\s*\{', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and kind and kind != 'styleable' and int(m.group(2), 0) >= 0x7f000000:
            ids[(kind, m.group(1))] = int(m.group(2), 0)
defined = set()
for folder in os.listdir(res):
    kind = folder.split('-')[0]
    for path in glob.glob(os.path.join(res, folder, '*')):
        name = os.path.basename(path)
        if kind != 'values':
            defined.add((kind, name.split('.')[0]))
        elif name not in ('public.xml', 'ids.xml'):
            for el in ET.parse(path).getroot().iter():
                n = el.get('name')
                if n is None or el.tag in ('public', 'enum', 'flag'):
                    continue
                t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                     'item': el.get('type')}.get(el.tag, el.tag)
                if t:
                    defined.add((t, n))
                if el.tag == 'declare-styleable':
                    for a in el.findall('attr'):
                        defined.add(('attr', a.get('name')))
for path in glob.glob(os.path.join(res, '*', '*.xml')):
    if '/values' not in path:
        defined.update(('id', n) for n in re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()))
pinned_ids = sorted(n for t, n in defined if t == 'id' and ('id', n) in ids)
with open(os.path.join(res, 'values/ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in pinned_ids:
        f.write('    <item type="id" name="%s"/>\n' % n)
    f.write('</resources>\n')
rows = sorted((t, n, ids[(t, n)]) for t, n in defined if (t, n) in ids)
with open(os.path.join(res, 'values/public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n, v in rows:
        f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
    f.write('</resources>\n')
print(len(rows), 'pinned;', 'unpinned:', sorted(d for d in defined if d not in ids))
