#!/usr/bin/env bash
# Unpacks each AAR in $1/aars into a folder of its own (res, manifest) and merges its classes.jar
# into $1/classes, the classes of this module's jar.
set -e
cd "$1"
mkdir -p classes
for aar in aars/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d classes -x 'META-INF/MANIFEST.MF'
done
exit 0
