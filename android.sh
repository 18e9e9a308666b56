#!/usr/bin/env bash
# Run by Maven in an app module: unpacks the AARs that target/aar holds, puts their classes in
# target/classes, links their resources with the app's by aapt (R in target/r, the resources in
# target/app.apk) and tells Robolectric where these are.
set -eu
t=$PWD/target
mkdir -p "$t/test-classes/com/android/tools" "$t/r"
package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }
res= pkgs=
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(package "$d/AndroidManifest.xml")"
done
m=$PWD/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$m" -S src/main/res $res --extra-packages "${pkgs#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/r" -F "$t/app.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/app.apk
android_merged_manifest=$m
android_custom_package=$(package "$m")
END
