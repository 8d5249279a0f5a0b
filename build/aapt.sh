#!/bin/bash
# Unpacks the AAR libraries (their classes go to <build dir>/classes, where javac and the tests find them),
# then makes com.galrenex.R (constant ids), the R classes the libraries read, and the resource
# package that Robolectric reads (<build dir>/resources.ap_).
set -e
t=$(realpath -m "${1:-target}")
aar=$t/aar
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
pkgs=()
mkdir -p "$t/classes" "$t/generated-sources/r"
for f in "$aar"/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$t/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
# The first commit holds com/galrenex/Manifest.java (the permission class aapt writes); keep that one.
rm -f "$t/generated-sources/r/com/galrenex/Manifest.java"
