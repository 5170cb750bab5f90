#!/usr/bin/env bash
# Run by Maven in generate-sources (exec-maven-plugin). Maven puts no AAR on a class path, so this
# unpacks the AARs that the dependency plugin copied to target/aars: their classes.jar and
# libs/*.jar go into target/classes, and Debian's aapt links their resources with the app's into
# the R classes (target/generated-sources/r) and the resource package that Robolectric reads
# (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/aar-unpacked" "$out/generated-sources/r"
mkdir -p "$out/aar-unpacked" "$out/classes" "$out/generated-sources/r"
res_args=()
packages=()
for aar in "$out"/aars/*.aar; do
    dir="$out/aar-unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out/classes"; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 rejects re-declared android: attrs that carry a format ("already been defined").
        find "$dir/res" -path '*/values*' -name '*.xml' -exec \
            sed -i -E -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
                -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
