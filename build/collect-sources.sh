#!/usr/bin/env bash
# Lays the sources the build compiles into one folder: src/main/java and stubs/, less the files that
# build/excluded-files.txt lists (one path a line, relative to src/main/java, '#' starts the reason).
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
if [ -d "$BASE/stubs" ]; then cp -r "$BASE/stubs/." "$OUT/"; fi
LIST=$BASE/build/excluded-files.txt
if [ -f "$LIST" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | { grep -v '^$' || true; } | while read -r f; do rm -f "$OUT/$f"; done
fi
echo "collect-sources: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) source files"
