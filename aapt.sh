#!/bin/bash
# The Android part of the build: puts the aars' classes on the classpath (target/classes), makes R for the
# app and each library with Debian's aapt, writes the resource apk and tells Robolectric where it is.
set -e
cd "$(dirname "$0")"
T=${1:-target}; A=$T/aars
mkdir -p $T/classes $T/generated-sources/r $T/classes/com/android/tools
for aar in $A/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  # Debian's aapt knows no <id> tags, no format on a platform attribute, no attribute named twice in
  # one styleable and no id that a layout names before it is declared
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec perl -0pi -e \
    's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
     s#(<declare-styleable.*?</declare-styleable>)#my %s; (my $b = $1) =~ s{(\s*<attr name="([^"]+)"\s*/>)}{$s{$2}++ ? "" : $1}ge; $b#gse' {} +
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
done
pkgs=$(for m in $A/*/AndroidManifest.xml; do
  [ -d "$(dirname $m)/res" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"
done | sort -u | paste -sd:)
res=(-S src/main/res)
for r in $A/*/res; do [ -d "$r" ] && res+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$pkgs" -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/resources.ap_
android_custom_package=com.ralvivia.mobile.frejaeid
P
