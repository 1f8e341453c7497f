#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks the AARs onto the class paths, runs Debian's aapt for R and
# the resource package, and writes the test config Robolectric reads. Args: basedir, build directory, framework-res.apk.
set -e
base=$1; cd "$2"
mkdir -p aar classes test-classes/com/android/tools generated-sources/r
unpack() {
  for f in aars/$1/*.aar; do
    if [ ! -f "$f" ]; then continue; fi
    n=aar/$(basename "$f" .aar); rm -rf "$n"; mkdir -p "$n"; unzip -q -o "$f" -d "$n"
    for j in "$n"/classes.jar "$n"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/*' -d "$2"; fi
    done
    if [ "$1" != main ]; then rm -rf "$n"; fi
  done
}
unpack main classes
unpack test test-classes
res=''; pkgs=''
for d in aar/*; do
  if [ ! -d "$d/res" ]; then continue; fi
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "${pkgs#:}" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" $res -A "$base/src/main/assets" -I "$3" -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.torrimex.photography\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
