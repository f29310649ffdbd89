#!/usr/bin/env python3
"""Resource step of the Maven build (exec-maven-plugin, generate-sources).

Unpacks the AARs that Maven copied to target/aar-files into target/aars/<name>, and their
classes.jar (and libs/*.jar) into target/classes, which is on the compile and test class paths. Merges the app manifest with the manifests of the unpacked AARs (target/aars/*), runs Debian's
aapt over src/main/res and the AARs' res against Debian's framework-res.apk, writes R.java for the
app, for the project's other packages and for every AAR package, and the resource package
(target/resources.ap_) that Robolectric loads through com/android/tools/test_config.properties.
"""
import glob, io, os, re, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages of the project (and an outside package whose R the code reads) that get an R too.
OWN_PACKAGES = [
    "com.sollalia.lib.wallpager", "com.sollalia.lib.skin", "com.sollalia.libpermission",
    "com.caldedex.common", "com.caldedex.base", "com.caldedex.topon",
    "com.kwad.sdk",
]
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def old_aapt_values(path):
    """Writes newer AARs' value files in the form that Debian's (API 29) aapt reads: the <id> tag
    as <item type="id">, each attr once per declare-styleable, and android: attrs without a format
    of their own. (Their layouts, read by aapt in one pass, name ids as @+id.)"""
    text = open(path, encoding="utf-8").read()
    new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*(/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)

    def once(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:"):
                return re.sub(r'\s+format="[^"]*"', "", a.group(0))
            return a.group(0)
        return re.sub(r"<attr\b[^>]*?(/>|>.*?</attr>)", attr, m.group(0), flags=re.S)
    new = re.sub(r"<declare-styleable\b.*?</declare-styleable>", once, new, flags=re.S)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)


def unpack_aars(target):
    classes = os.path.join(target, "classes")
    dirs = []
    for aar in sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
        d = os.path.join(target, "aars", os.path.basename(aar)[:-4])
        dirs.append(d)
        if os.path.isdir(d) and os.path.getmtime(d) >= os.path.getmtime(aar):
            continue
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
            for values in glob.glob(os.path.join(d, "res", "values*", "*.xml")):
                old_aapt_values(values)
            for layout in glob.glob(os.path.join(d, "res", "layout*", "*.xml")):
                text = open(layout, encoding="utf-8").read()
                open(layout, "w", encoding="utf-8").write(re.sub(r'"@id/', '"@+id/', text))
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for entry in jar.namelist():
                            if entry.endswith(".class") and not entry.endswith("module-info.class") \
                                    or entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                                jar.extract(entry, classes)
    return dirs


def manifest_package(path):
    m = re.search(r'<manifest[^>]*?\spackage="([^"]+)"', open(path, encoding="utf-8").read(), re.S)
    return m.group(1) if m else None


A = "{%s}" % ANDROID_NS
TOOLS = "{http://schemas.android.com/tools}"


def key(e):
    return e.tag, e.get(A + "name")


def strip_tools(e):
    for k in [k for k in e.attrib if k.startswith(TOOLS)]:
        del e.attrib[k]
    for c in e:
        strip_tools(c)


def merge_into(parent, child):
    """Adds child under parent; an element of the same tag and android:name takes its children."""
    for have in parent:
        if key(have) == key(child) and child.get(A + "name") is not None:
            for c in child:
                merge_into(have, c)
            return
    parent.append(child)


def merge_manifest(base, app_manifest, aars, out):
    ET.register_namespace("android", ANDROID_NS)
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    app_pkg = root.get("package")
    app = root.find("application")
    for d in aars:
        mf = os.path.join(d, "AndroidManifest.xml")
        if not os.path.isfile(mf):
            continue
        lib = ET.fromstring(open(mf, encoding="utf-8").read().replace("${applicationId}", app_pkg))
        strip_tools(lib)
        for perm in lib.findall("uses-permission"):
            if all(key(p) != key(perm) for p in root.findall("uses-permission")):
                root.insert(list(root).index(app), perm)
        lib_app = lib.find("application")
        for c in (lib_app if lib_app is not None else []):
            merge_into(app, c)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    tree.write(out, encoding="utf-8", xml_declaration=True)
    return app_pkg


def main():
    base, target = sys.argv[1], sys.argv[2]
    aars = unpack_aars(target)
    merged = os.path.join(target, "merged", "AndroidManifest.xml")
    app_pkg = merge_manifest(base, os.path.join(base, "src/main/AndroidManifest.xml"), aars, merged)
    packages = list(OWN_PACKAGES)
    res_dirs = [os.path.join(base, "src/main/res")]
    for d in aars:
        pkg = manifest_package(os.path.join(d, "AndroidManifest.xml"))
        if pkg and pkg != app_pkg and pkg not in packages:
            packages.append(pkg)
        if os.path.isdir(os.path.join(d, "res")):
            res_dirs.append(os.path.join(d, "res"))
    r_dir = os.path.join(target, "generated-sources", "r")
    apk = os.path.join(target, "resources.ap_")
    assets = os.path.join(base, "src/main/assets")
    os.makedirs(r_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", merged, "-I", FRAMEWORK, "-J", r_dir, "-F", apk,
           "--extra-packages", ":".join(packages)]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    conf_dir = os.path.join(target, "generated-test-resources", "robolectric", "com", "android", "tools")
    os.makedirs(conf_dir, exist_ok=True)
    with open(os.path.join(conf_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % merged)
        f.write("android_resource_apk=%s\n" % apk)
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % app_pkg)


if __name__ == "__main__":
    main()
