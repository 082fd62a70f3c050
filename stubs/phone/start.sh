#!/usr/bin/env bash
# The start: builds, then runs the phone stand-in (MainActivity under Robolectric) with the API
# stand-in, reading actions from standard input. Options: --night (night mode), --qq URL (the QQ
# login address the API stand-in hands out).
set -euo pipefail
cd "$(dirname "$0")/../.."
props=()
while [ $# -gt 0 ]; do
  case "$1" in
    --night) props+=(-Dphone.night=true) ;;
    --qq) props+=(-Dphone.qq="$2"); shift ;;
  esac
  shift
done
mvn -B -q -Dstyle.color=never test-compile dependency:build-classpath -Dmdep.outputFile=target/phone-classpath.txt -Dmdep.includeScope=test >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g "${props[@]}" \
  -cp "target/test-classes:target/classes:$(cat target/phone-classpath.txt)" \
  org.junit.runner.JUnitCore stubs.PhoneSession
