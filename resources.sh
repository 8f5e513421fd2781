#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt, as Maven's generate-sources step: unpacks the
# support library's aars (their classes go to target/classes), packs src/main/res with theirs
# into target/yasin_elann.ap_ for Robolectric, and compiles an R class for each package.
set -euo pipefail
cd "$(dirname "$0")"
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$framework" ]; then
    apt-get update -q && apt-get install -y -q aapt android-framework-res unzip
fi
rm -rf target/aar target/r
mkdir -p target/aar target/r target/classes
res=() packages=()
for aar in target/aar-files/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/r -F target/yasin_elann.ap_
javac -nowarn -encoding UTF-8 -d target/classes $(find target/r -name R.java)
