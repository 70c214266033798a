#!/bin/bash
# Called by maven-antrun in generate-sources, from the project base dir.
#  in : target/aar-main.txt, target/aar-test.txt (AAR paths, ':'-separated, from dependency:build-classpath)
#  out: AAR classes unzipped into target/classes (main) / target/test-classes (test-only),
#       target/generated-sources/r/**/R.java (app package + every AAR package),
#       target/resources.ap_ (compiled resources + manifest), and
#       target/test-classes/com/android/tools/test_config.properties for Robolectric,
#       target/src-main = src/main/java less the files that build-excluded.txt names (first word of each line),
#       the R classes compiled once into target/classes (they are large: kotlinc and javac only read them as classes).
set -euo pipefail
APP_PKG="$1"; OWN_EXTRA="${2:-}"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: run tools/install-deps.sh" >&2; exit 1; }

mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

# the sources that compile: src/main/java less the excluded files
rm -rf $T/src-main && cp -a src/main/java $T/src-main
sed -e 's/#.*//' build-excluded.txt | awk 'NF {print $1}' | while read -r f; do
  [ -e "src/main/java/$f" ] || { echo "build-excluded.txt names a missing file: $f" >&2; exit 1; }
  rm -f "$T/src-main/$f"
done
split() { tr ':' '\n' < "$1" | sed '/^$/d'; }

# AAR res is written for aapt2; rewrite the few aapt2-only constructs that aapt 1 rejects.
aapt1_compat() {
  local res="$1" macros
  macros=$(mktemp)
  # <macro name="n">value</macro> (aapt2 only): inline every @macro/n, then drop the definitions
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" \
    | sed -E 's/&/\\&/g; s#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1(["<])~\2\\1~g#'  > "$macros" || true
  find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' \
    -e '/<macro name=/d' \
    -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -f "$macros"
  rm -f "$macros"
  # aapt 1 cannot resolve @id/x used before its @+id/x in the same file: declare every @+id of the AAR up front
  mkdir -p "$res/values"
  { echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$res" || true; } | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
    echo '</resources>'; } > "$res/values/aapt1-ids.xml"
}

res_args=(-S src/main/res)
pkgs=()
unpack() {  # $1 = aar file, $2 = where its classes go
  local aar="$1" dest="$2" name dir pkg
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -d "$dir/res" ] && aapt1_compat "$dir/res"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
  return 0
}

main_aars=$(split $T/aar-main.txt)
for a in $main_aars; do unpack "$a" $T/classes; done
for a in $(split $T/aar-test.txt); do
  grep -qxF "$a" <<<"$main_aars" || unpack "$a" $T/test-classes
done

extra=$(printf '%s\n' "${pkgs[@]}" ${OWN_EXTRA//[:,]/ } | sort -u | grep -vxF "$APP_PKG" | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

# framework-res.apk is API 29; the AARs also use API 30-35 framework resources (android:lStar, @android:color/system_*).
# A stub package "android" (id 0x01) holding just those names with their real ids is added as a second -I.
aapt package -f -x -M tools/framework-stub/AndroidManifest.xml -S tools/framework-stub/res -F $T/framework-stub.apk

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -I $T/framework-stub.apk \
  -J $T/generated-sources/r \
  --extra-packages "$extra" \
  -F $T/resources.ap_ 2>&1 | { grep -vE 'ResourceType W|Package not found for resource' || true; }

# R classes: compiled here with javac only when they change
sum=$(find $T/generated-sources/r -name R.java -print0 | sort -z | xargs -0 cat | md5sum | cut -d' ' -f1)
if [ "$sum" != "$(cat $T/r.md5 2>/dev/null)" ] || [ ! -f "$T/classes/${APP_PKG//.//}/R.class" ]; then
  find $T/generated-sources/r -name R.java > $T/r-sources.txt
  javac -J-Xmx4g -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt
  echo "$sum" > $T/r.md5
  rm -rf $T/maven-status   # javac inlines R ids: make it recompile every class when they change
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF
