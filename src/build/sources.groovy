// Source step of the Maven build: run by gmavenplus in phase "initialize", before android.groovy.
// Compiles src/main/java less the files listed in src/build/excluded.txt (the files that don't
// compile yet, with the classes written for them that wait on the same parts), through a tree of
// symbolic links in target/sources, and adds each library stand-in folder stubs/<library>/ as a
// source root (stubs/server: test sources).
import java.nio.file.Files
import java.nio.file.Path

File base = project.basedir
File java = new File(base, 'src/main/java')
def excluded = new File(base, 'src/build/excluded.txt').readLines()*.trim()
        .findAll { it && !it.startsWith('#') } as Set
File forest = new File(project.build.directory, 'sources')
forest.deleteDir()
int n = 0
// ARouter's generated route groups: a Group file whose screens are not all in the build is written
// as ARouter's compiler would write it from the screens that are, so their routes resolve.
String routes = 'com/alibaba/android/arouter/routes/'
def inBuild = { String cls ->
    String p = cls.replace('.', '/')
    ['.java', '.kt'].any { ext -> new File(java, p + ext).isFile() && !((p + ext) in excluded) }
}
java.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    String rel = java.toPath().relativize(f.toPath()).toString()
    if (rel in excluded && rel.startsWith(routes + 'ARouter$$Group$$')) {
        def lines = f.readLines('UTF-8')
        def out = lines.findAll { !(it ==~ /import com\.dravator\..*;|import net\.dravator\..*;/) || inBuild(it.substring(7, it.length() - 1)) }
        def kept = out.findAll { it.startsWith('import ') }.collect { it.substring(it.lastIndexOf('.') + 1, it.length() - 1) } as Set
        out = out.findAll { String l ->
            def m = l =~ /RouteMeta\.build\(RouteType\.\w+, (\w+)\.class/
            !m.find() || m.group(1) in kept
        }
        File copy = forest.toPath().resolve(rel).toFile()
        copy.parentFile.mkdirs()
        copy.write(out.join('\n') + '\n', 'UTF-8')
        n++
        return
    }
    if (rel in excluded) return
    Path link = forest.toPath().resolve(rel)
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, f.toPath().toAbsolutePath())
    n++
}
project.compileSourceRoots.remove(java.path)
project.addCompileSourceRoot(forest.path)
File stubs = new File(base, 'stubs')
if (stubs.isDirectory()) stubs.eachDir { File d ->
    if (d.name == 'server') project.addTestCompileSourceRoot(d.path)
    else project.addCompileSourceRoot(d.path)
}
log.info("sources: ${n} files of src/main/java in the build, ${excluded.size()} excluded (src/build/excluded.txt)")
