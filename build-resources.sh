#!/usr/bin/env bash
# Run by Maven (pom.xml) before compiling. The AARs that copy-dependencies put in target/aars give
# their classes to target/classes and their res/ to aapt, which packages them with the app's own
# resources into target/app.apk (read by Robolectric) and writes the R classes that each library's
# code reads. The app's R.java is its own: public.xml keeps its numbers, and aapt writes no copy.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res generated-sources/r r
mkdir -p aar-res generated-sources/r r classes
res=(-S ../src/main/res)
packages=()
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  if unzip -qo "$aar" classes.jar -d "aar-res/$name"; then
    unzip -qo "aar-res/$name/classes.jar" -d classes
  fi
  if unzip -qo "$aar" 'res/*' -d "aar-res/$name" 2>/dev/null; then
    res+=(-S "aar-res/$name/res")
  fi
  packages+=($(unzip -p "$aar" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p'))
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J r --custom-package r
for package in "${packages[@]}"; do
  mkdir -p "generated-sources/r/${package//.//}"
  sed "s/^package r;/package $package;/" r/R.java > "generated-sources/r/${package//.//}/R.java"
done
