#!/usr/bin/env python3
"""`prepare.py unpack` (build/aars/pom.xml): unpacks each AAR in target/aar/files to target/aar/<artifact>-<version>/.

`prepare.py` runs in generate-sources (pom.xml), after that:

1. Links every source file under src/main/java that is not named in build/out-of-build.txt into target/src-in,
   the source root that Kotlin and javac compile.
2. Links the resources with Debian's aapt (v1) against framework-res.apk: the app's src/main/res first, then
   every library's res/, rewritten first where aapt v1 cannot read it. Writes R.java for the app's packages,
   a slim R for each library (its own R.txt symbols, valued from the app's), target/res.apk, and the
   properties file through which Robolectric finds the manifest and the resource APK.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
AAR = os.path.join(TARGET, 'aar')
JAVA = os.path.join(BASE, 'src', 'main', 'java')
RES = os.path.join(BASE, 'src', 'main', 'res')
ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.talsazo.hrd'
# The project's own R packages beside the app's (other modules of the original build).
EXTRA_PACKAGES = ['com.talsazo.commo', 'com.talsazo.core']
POM_NS = '{http://maven.apache.org/POM/4.0.0}'


def out_of_build():
    entries = []
    with open(os.environ.get('OUT_OF_BUILD') or os.path.join(BASE, 'build', 'out-of-build.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                entries.append(line.rstrip('/'))
    return entries


def link_sources():
    out = out_of_build()
    dest_root = os.path.join(TARGET, 'src-in')
    wanted = set()
    for root, _, files in os.walk(JAVA):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), JAVA)
            if not any(rel == e or rel.startswith(e + '/') for e in out):
                wanted.add(rel)
    have = set()
    for root, _, files in os.walk(dest_root):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), dest_root)
            if rel in wanted:
                have.add(rel)
            else:
                os.remove(os.path.join(root, name))
    for rel in wanted - have:
        dest = os.path.join(dest_root, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(JAVA, rel), dest)
    print(f'prepare: {len(wanted)} source files in the build')


def libraries():
    """(group, artifact, version, dir) of each unpacked AAR, dependents before their dependencies."""
    pom = ET.parse(os.path.join(BASE, 'pom.xml')).getroot()
    libs = []
    for dep in pom.iter(POM_NS + 'dependency'):
        path = dep.findtext(POM_NS + 'systemPath') or ''
        if path.endswith('/classes.jar'):
            g, a, v = (dep.findtext(POM_NS + k) for k in ('groupId', 'artifactId', 'version'))
            libs.append((g, a, v, os.path.join(AAR, f'{a}-{v}')))
    repo = os.environ.get('LOCAL_REPO') or os.path.expanduser('~/.m2/repository')
    known = {(g, a) for g, a, _, _ in libs}
    needs = {}
    for g, a, v, _ in libs:
        needs[(g, a)] = set()
        pom_file = os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')
        if os.path.exists(pom_file):
            for d in ET.parse(pom_file).getroot().iter(POM_NS + 'dependency'):
                key = (d.findtext(POM_NS + 'groupId'), d.findtext(POM_NS + 'artifactId'))
                if key in known and key != (g, a):
                    needs[(g, a)].add(key)
    order, done = [], set()

    def visit(key, path=()):
        if key in done or key in path:
            return
        for dep in sorted(needs[key]):
            visit(dep, path + (key,))
        done.add(key)
        order.append(key)
    for g, a, _, _ in libs:
        visit((g, a))
    rank = {k: i for i, k in enumerate(reversed(order))}
    return sorted(libs, key=lambda lib: rank[(lib[0], lib[1])])


def sanitize(src, dest):
    """Copies a library's res/ to dest in a form aapt v1 links against framework-res (API 29)."""
    shutil.copytree(src, dest)
    macros = {}
    for d in os.listdir(dest):
        if re.search(r'-v3\d', d):
            shutil.rmtree(os.path.join(dest, d))
    files = [os.path.join(r, n) for r, _, ns in os.walk(dest) for n in ns if n.endswith('.xml')]
    for path in files:
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            text = open(path, encoding='utf-8').read()
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'"@macro/([^"]+)"', lambda m: '"' + macros.get(m.group(1), m.group(0)) + '"', text)
        new = re.sub(r'>@macro/([^<]+)<', lambda m: '>' + macros.get(m.group(1), m.group(0)) + '<', new)
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            new = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', new)
            new = re.sub(r'<attr\b([^>]*?)\sformat="[^"]*"([^>]*?\bname="android:[^"]+"[^>]*)>', r'<attr\1\2>', new)
            new = re.sub(r'<attr\b([^>]*?\bname="android:[^"]+"[^>]*?)\sformat="[^"]*"([^>]*)>', r'<attr\1\2>', new)
            new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def newest(paths):
    latest = 0
    for p in paths:
        if os.path.isfile(p):
            latest = max(latest, os.path.getmtime(p))
        for r, ds, ns in os.walk(p):
            for n in ns + ds:
                latest = max(latest, os.path.getmtime(os.path.join(r, n)))
    return latest


def read_symbols(path):
    """R.txt lines keyed by (type, name)."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, values, out_dir):
    by_type = {}
    for rtype, name in names:
        value = values.get((rtype, name))
        if value is None and '_android_' in name:  # an android: attribute dropped above (lStar)
            value = values.get((rtype, name.replace('_android_', '_')))
        if value is not None:
            by_type.setdefault(rtype, []).append((name, value))
    lines = [f'package {package};', '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append(f'  public static final class {rtype} {{')
        for name, (jtype, value) in sorted(by_type[rtype]):
            init = value.replace('{', '{ ').replace('}', ' }') if jtype == 'int[]' else value
            lines.append(f'    public static final {jtype} {name} = {init};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def add_navigation(gen, values):
    """aapt v1 has no navigation type: the graphs are in res/xml, and R.navigation names them there."""
    xml = os.path.join(RES, 'xml')
    graphs = sorted(n[:-4] for n in os.listdir(xml) if n.endswith('.xml')
                    and ET.parse(os.path.join(xml, n)).getroot().tag == 'navigation') if os.path.isdir(xml) else []
    body = ''.join(f'    public static final int {g} = {values[("xml", g)][1]};\n' for g in graphs)
    for package in [APP_PACKAGE] + EXTRA_PACKAGES:
        path = os.path.join(gen, *package.split('.'), 'R.java')
        text = open(path).read().rstrip()
        with open(path, 'w') as f:
            f.write(text[:-1] + '  public static final class navigation {\n' + body + '  }\n}\n')


def link_resources():
    libs = libraries()
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    stamp = os.path.join(TARGET, 'res.apk')
    inputs = [RES, ASSETS, MANIFEST, os.path.join(BASE, 'pom.xml'), os.path.abspath(__file__)]
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest(inputs) and os.path.isdir(gen):
        print('prepare: resources up to date')
        return
    res_dirs = [RES] if os.path.isdir(RES) else []
    packages = {}
    for g, a, v, d in libs:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            clean = os.path.join(TARGET, 'aar-res', f'{a}-{v}')
            if not os.path.isdir(clean):
                sanitize(os.path.join(d, 'res'), clean)
            res_dirs.append(clean)
        r_txt = os.path.join(d, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            package = ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package')
            packages.setdefault(package, set()).update(read_symbols(r_txt).keys())
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols_dir = os.path.join(TARGET, 'r-txt')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', gen, '--output-text-symbols', symbols_dir, '-F', stamp + '.tmp',
           '--extra-packages', ':'.join(EXTRA_PACKAGES)]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('prepare: aapt failed')
    values = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    add_navigation(gen, values)
    for package, names in packages.items():
        if package != APP_PACKAGE and package not in EXTRA_PACKAGES:
            write_r(package, names, values, gen)
    os.replace(stamp + '.tmp', stamp)
    config = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={stamp}\n'
                f'android_custom_package={APP_PACKAGE}\n')
    print(f'prepare: resources linked ({len(res_dirs)} res folders, {len(packages)} library R classes)')


def unpack():
    files = os.path.join(AAR, 'files')
    for name in sorted(os.listdir(files)):
        dest = os.path.join(AAR, name[:-len('.aar')])
        source = os.path.join(files, name)
        marker = os.path.join(dest, 'classes.jar')
        if not os.path.exists(marker) or os.path.getmtime(marker) < os.path.getmtime(source):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(source) as archive:
                archive.extractall(dest)
            if not os.path.exists(marker):  # an AAR of resources or metadata only
                zipfile.ZipFile(marker, 'w').close()
            os.utime(marker)


if __name__ == '__main__':
    if sys.argv[1:] == ['unpack']:
        unpack()
        sys.exit()
    link_sources()
    link_resources()
