#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, test ones into
# target/test-libs), rewrites their res/ where Debian's aapt needs it, and links the app's and the
# libraries' resources: R sources in target/generated-sources/r and the resource package that
# Robolectric loads, named with the manifest in target/test-libs/com/android/tools/test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-libs/com/android/tools" "$t/aar-res" "$t/generated-sources/r"

unpack_classes() { # aar, destination
  local tmp
  tmp=$(mktemp -d)
  unzip -q -o "$1" 'classes.jar' 'libs/*' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]; }
  done
  rm -rf "$tmp"
}

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unpack_classes "$aar" "$t/classes"
  dir=$t/aar-res/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$dir/res" ] || continue
  # this aapt knows API 29: folders for API 30 and up go
  find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e '
    s/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;
    s/<id name=("[^"]*")\s*>\s*<\/id>/<item type="id" name=$1\/>/g;
    s{(<attr\s[^>]*>)}{ my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a }ge;
    s/<dimen name=("[^"]*")>([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name=$1>$2<\/item>/g;
  ' {} +
  find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res_args+=(-S "$dir/res")
done
for aar in "$t"/test-aars/*.aar; do
  unpack_classes "$aar" "$t/test-libs"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -A "$base/src/main/assets" --custom-package com.brarora.freevpn \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/app.ap_"

cat > "$t/test-libs/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.brarora.freevpn
PROPS
