#!/bin/bash
# Makes R.java alone from src/main/res and the unpacked support libraries' res (a helper for compile checks).
set -euo pipefail
out=$1; base=$(cd "$(dirname "$0")/.." && pwd)
args=(); pk=()
for d in $(find "$base/target/aars" -name res -maxdepth 8 -type d | sort); do
  [[ -n $(ls -A "$d") ]] || continue
  args+=(-S "$d"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/../AndroidManifest.xml" | head -1)")
done
mkdir -p "$out"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pk[*]}")" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$out"
