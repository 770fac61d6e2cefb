#!/usr/bin/env bash
# Starts the mod in the stand-in host: builds both modules, then runs standin.Game for N ticks (default 40)
# under the Mixin class loader, with the other mods' stand-ins present and run/ as the game directory.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -Dmaven.test.skip=true package \
    org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath \
    -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
classpath="$PWD/mod/target/classes:$(cat mod/target/classpath.txt)"
for root in stubs/mods/*/; do
    classpath="$classpath:$PWD/$root"
done
mkdir -p run
cd run
exec java -Djava.system.class.loader=standin.boot.MixinClassLoader -Xshare:off -cp "$classpath" standin.Game "${1:-40}"
