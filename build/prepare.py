#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root:
1. unpacks each AAR of target/aar: its classes.jar and libs/*.jar into target/classes, and clears
   target/classes of everything else (what an earlier build compiled);
2. links src/main/AndroidManifest.xml and src/main/res with the AARs' res through Debian's aapt2
   into target/res.apk and the R classes (the app's, and each library's own from its R.txt);
3. writes com/android/tools/test_config.properties for Robolectric into target/res-config;
4. fills target/src with src/main/java and stubs/ less the paths listed in build-exclude.txt;
5. compiles the native secrets stand-in (stubs/secrets) into target/native/libfebboxapisecrets.so."""
import glob, os, re, shutil, subprocess, sys, zipfile, pathlib

root = pathlib.Path.cwd()
target = root / 'target'
FRAMEWORK = target / 'kplugins/framework-res.jar'
PACKAGE = 'com.bradetro.febboxtv'


def unpack_aars():
    out = target / 'aar-x'
    classes = target / 'classes'
    classes.mkdir(parents=True, exist_ok=True)
    libs = []
    for aar in sorted((target / 'aar').glob('*.aar')):
        d = out / aar.stem
        done = d / '.unpacked'
        if not done.exists():
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            jars = [d / 'classes.jar'] + sorted((d / 'libs').glob('*.jar'))
            for j in jars:
                if j.exists():
                    with zipfile.ZipFile(j) as z:
                        for n in z.namelist():
                            if not n.startswith('META-INF/') or n.startswith('META-INF/services/') or n.endswith('.kotlin_module'):
                                z.extract(n, classes)
            done.touch()
        libs.append(d)
    # What an earlier build compiled goes, so that a file taken out of the build can't be found there.
    keep = set()
    for d in libs:
        for j in [d / 'classes.jar'] + sorted((d / 'libs').glob('*.jar')):
            if j.exists():
                with zipfile.ZipFile(j) as z:
                    keep.update(z.namelist())
    for dirpath, _, files in os.walk(classes):
        for f in files:
            path = os.path.join(dirpath, f)
            if os.path.relpath(path, classes) not in keep:
                os.remove(path)
    return libs


def manifest_package(d):
    m = d / 'AndroidManifest.xml'
    if not m.exists():
        return None
    g = re.search(r'package="([^"]+)"', m.read_text(errors='replace'))
    return g.group(1) if g else None


def aapt2(*args):
    r = subprocess.run(['aapt2', *map(str, args)], capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt2 failed: ' + ' '.join(map(str, args[:3])))


def link_resources(libs):
    flat = target / 'aapt'
    flat.mkdir(parents=True, exist_ok=True)
    overlays = []
    for d in libs:
        res = d / 'res'
        if res.is_dir() and any(res.iterdir()):
            z = flat / (d.name + '.zip')
            if not z.exists():
                aapt2('compile', '--dir', res, '-o', z)
            overlays.append(z)
    app = flat / 'app.zip'
    if app.exists():
        app.unlink()
    aapt2('compile', '--dir', root / 'src/main/res', '-o', app)
    gen = target / 'generated-sources/r'
    shutil.rmtree(gen, ignore_errors=True)
    gen.mkdir(parents=True)
    symbols = target / 'R.txt'
    args = ['link', '-I', FRAMEWORK, '--manifest', root / 'src/main/AndroidManifest.xml',
            '-o', target / 'res.apk', '--java', gen, '--output-text-symbols', symbols,
            '--auto-add-overlay']
    for z in overlays + [app]:
        args += ['-R', z]
    aapt2(*args)
    write_library_r(libs, symbols, gen)


def write_library_r(libs, symbols, gen):
    """Each library's R holds its own R.txt symbols, with the ids of the linked apk."""
    ids = {}
    for line in symbols.read_text().splitlines():
        p = line.split(' ', 3)
        ids[(p[1], p[2])] = (p[0], p[3])
    done = {PACKAGE}
    for d in libs:
        pkg, rtxt = manifest_package(d), d / 'R.txt'
        if not pkg or pkg in done or not rtxt.exists() or not rtxt.stat().st_size:
            continue
        done.add(pkg)
        types = {}
        for line in rtxt.read_text().splitlines():
            p = line.split(' ', 3)
            if len(p) == 4 and (p[1], p[2]) in ids:
                kind, value = ids[(p[1], p[2])]
                types.setdefault(p[1], []).append((kind, p[2], value))
        body = []
        for t, fields in sorted(types.items()):
            body.append('  public static final class %s {' % t)
            for kind, name, value in fields:
                if kind == 'int[]':
                    body.append('    public static int[] %s = %s;' % (name, value))
                else:
                    body.append('    public static int %s = %s;' % (name, value))
            body.append('  }')
        out = gen / pkg.replace('.', '/') / 'R.java'
        out.parent.mkdir(parents=True, exist_ok=True)
        out.write_text('package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, '\n'.join(body)))


def test_config():
    d = target / 'res-config/com/android/tools'
    d.mkdir(parents=True, exist_ok=True)
    (d / 'test_config.properties').write_text(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (root / 'src/main/AndroidManifest.xml', target / 'res.apk', PACKAGE))


def filter_sources():
    excluded = set()
    listed = root / 'build-exclude.txt'
    if listed.exists():
        for line in listed.read_text().splitlines():
            line = line.split('#')[0].strip()
            if line:
                excluded.add(line)
    out = target / 'src'
    shutil.rmtree(out, ignore_errors=True)
    for top in ('src/main/java', 'stubs'):
        base = root / top
        if not base.is_dir():
            continue
        for dirpath, _, files in os.walk(base):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                src = pathlib.Path(dirpath) / f
                rel = src.relative_to(root).as_posix()
                if rel in excluded:
                    continue
                dst = out / src.relative_to(base)
                dst.parent.mkdir(parents=True, exist_ok=True)
                os.link(src, dst)


def build_native():
    src = root / 'stubs/secrets/febboxapisecrets.c'
    out = target / 'native/libfebboxapisecrets.so'
    if out.exists() and out.stat().st_mtime >= src.stat().st_mtime:
        return
    homes = [os.environ.get('JAVA_HOME', '')] + sorted(glob.glob('/usr/lib/jvm/java-17-openjdk-*'))
    home = next((h for h in homes if h and os.path.exists(os.path.join(h, 'include/jni.h'))), None)
    if not home:
        sys.exit('no JDK include/jni.h: set JAVA_HOME to a JDK')
    out.parent.mkdir(parents=True, exist_ok=True)
    subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-I', home + '/include', '-I', home + '/include/linux',
                    '-o', out, src], check=True)


if __name__ == '__main__':
    link_resources(unpack_aars())
    test_config()
    filter_sources()
    build_native()
