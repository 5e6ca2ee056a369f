#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AAR libraries, puts their classes on the class
# paths, compiles the resources of the app and the libraries with Debian's aapt, writes the R
# classes and Robolectric's test_config.properties.  Usage: prepare.sh BASEDIR TARGET APP_PACKAGE
set -euo pipefail
base=$1; target=$2; pkg=$3
aars=$target/aars
mkdir -p "$target/classes" "$target/test-classes" "$target/android" "$target/generated-sources/r"

# 1. unpack each AAR once; main AARs' jars go to classes, test-only AARs' jars to test-classes
unpack() { # kind classes-dir
  local kind=$1 out=$2 f rel dir
  [ -d "$aars/$kind-files" ] || return 0
  while IFS= read -r f; do
    rel=${f#"$aars/$kind-files/"}; dir=$aars/$kind/$(dirname "$rel")
    if [ "$kind" = test ] && [ -d "$aars/main/$(dirname "$rel")" ]; then continue; fi
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$out"
      done
      touch "$dir/.done"
    fi
  done < <(find "$aars/$kind-files" -name '*.aar' | sort)
}
unpack main "$target/classes"
unpack test "$target/test-classes"

# 2. resources: rewrite what aapt 1 rejects in a copy of the app's res and in the AARs' res
fix_res() { # res-dir
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  if [ -d "$1/navigation" ]; then
    mkdir -p "$1/xml"; mv "$1"/navigation/*.xml "$1/xml/"; rmdir "$1/navigation"
  fi
  find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
}
rm -rf "$target/android/res-app"; cp -r "$base/src/main/res" "$target/android/res-app"
fix_res "$target/android/res-app"
resdirs=(-S "$target/android/res-app")
libs=()
while IFS= read -r dir; do
  if [ -d "$dir/res" ] && [ ! -f "$dir/.resfixed" ]; then fix_res "$dir/res"; touch "$dir/.resfixed"; fi
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  libs+=("$dir")
done < <(find "$aars/main" -name .done -printf '%h\n' | sort)

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  "${resdirs[@]}" -I "$target/framework/android-framework.jar" \
  --min-sdk-version 21 --target-sdk-version 34 -m -J "$target/generated-sources/r" \
  --output-text-symbols "$target/android" -F "$target/android/resources.ap_"

# 3. one R class per library package, with the app's ids; R.navigation beside R.xml
java "$base/build/GenR.java" "$target/android/R.txt" "$target/generated-sources/r" "$pkg" \
  "$base/src/main/res" "${libs[@]}"

# 4. Robolectric reads the manifest and the compiled resources from here
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=$pkg
EOF
