// Build-time only (build/prepare.sh runs it with Jetifier's class path): Jetifier as the Android Gradle plugin runs it,
// with its default config, on the AARs named: their references to the old support library (android.support.*, e.g.
// ARouter's ActivityCompat and Fragment) become AndroidX's, in place; an AAR with none, or that refers to AndroidX
// already, is left as it is.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // the arguments after the config are createProcessor4's defaults for Kotlin callers
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String aar : args) {
            File in = new File(aar), out = new File(aar + ".jetified");
            // copyUnmodifiedLibsAlso = false, skipLibsWithAndroidXReferences = true
            if (processor.transform2(Set.of(new FileMapping(in, out)), false, true).getNumberOfLibsModified() > 0) {
                Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + in.getName());
            }
        }
    }
}
