import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Rewrites an AAR built against the old support library to AndroidX, in place (Jetifier's default
 * mapping: classes, layouts, manifest). uCrop 2.2.0, the newest uCrop on Maven Central, needs it:
 * its UCropActivity extends the support library's AppCompatActivity.
 *
 *   java -cp JETIFIER_CLASSPATH build/Jetify.java IN.aar
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]);
        File out = new File(args[0] + ".jetified");
        File done = new File(args[0] + ".androidx");
        // The marker is written only after the move succeeds, so a marker newer than IN.aar means
        // the file already holds converted classes and the conversion is skipped.
        if (done.lastModified() > in.lastModified()) return;   // converted at an earlier build
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(in, out)), true, false);
        // The converted copy replaces the input only after transform2 has finished, so a failed
        // run leaves the input AAR untouched.
        Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.write(done.toPath(), new byte[0]);
    }
}
