#!/usr/bin/env bash
# Compiles the app's resources with those of the stand-ins and of every AAR in libs into one
# resource table (target/resources.ap_) and an R class per package, and tells Robolectric where
# the table and the manifest are (test_config.properties).
set -e
root=$(cd "$1/.." && pwd)
out=$2
manifest="$root/src/main/AndroidManifest.xml"
res=(-S "$root/src/main/res" -S "$root/stubs/res")
pkgs=com.github.shadowsocks.core
rm -rf "$out/aar-res" && mkdir -p "$out/aar-res" "$out/generated-sources/r" "$out/test-config/com/android/tools"
for dir in "$root"/libs/target/aars/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$out/aar-res/$name"
  # Debian's aapt reads only the older form of an id declaration.
  grep -rl '<id name=' "$out/aar-res/$name" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
  res+=(-S "$out/aar-res/$name")
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M "$manifest" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
PROPS
