import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Lays out the sources that the build compiles: every file under SRC less the paths that LIST names
 * (one path a line, relative to SRC; blank lines and lines starting with # are passed over), copied
 * into OUT, which holds nothing else afterwards. Usage: java JoinSources.java SRC LIST OUT
 */
public class JoinSources {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), out = Paths.get(args[2]);
    Set<String> left = Files.readAllLines(Paths.get(args[1])).stream().map(String::trim)
        .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toSet());
    Set<Path> wanted = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String rel = src.relativize(p).toString().replace('\\', '/');
        if (left.contains(rel)) continue;
        Path target = out.resolve(rel);
        wanted.add(target);
        if (Files.isRegularFile(target) && Files.getLastModifiedTime(target).equals(Files.getLastModifiedTime(p))
            && Files.size(target) == Files.size(p)) continue;
        Files.createDirectories(target.getParent());
        Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
    if (Files.isDirectory(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) if (!wanted.contains(p)) Files.delete(p);
      }
    }
    System.out.println("[join-sources] " + wanted.size() + " sources joined, " + left.size() + " listed as not joined");
  }
}
