#!/usr/bin/env bash
# Unpacks the AARs that Maven copied under target/ and puts their classes on the class paths;
# "main" also runs aapt over the app's and the libraries' resources (R classes and the resource apk).
set -euo pipefail
T=target
if [ "$1" = test ]; then
  for aar in $T/test-aars/*/*.aar; do
    ls $T/aars/*/"$(basename "$aar")" >/dev/null 2>&1 && continue
    d=${aar%.aar}; [ -d "$d" ] && continue; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/test-classes; done
  done
  exit 0
fi
mkdir -p $T/classes $T/ids/values $T/generated-sources/r src/main/assets
res=(-S src/main/res) packages=()
for aar in $T/aars/*/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
    # aapt 1 takes neither <id name=".."/> nor a format on android: attributes
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^/>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
  fi
  packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
# aapt again only when the app's resources or manifest changed
[ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $T/resources.ap_ | head -1)" ] && exit 0
# every id that a layout, menu or xml file names, declared once (aapt 1 rejects @id/x before its @+id/x)
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $T/aars/*/*/res --include='*.xml' 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $T/ids/values/ids.xml
res+=(-S $T/ids)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
