/*
 * Checks the built APK at target/app.apk against the generated R and BuildConfig classes by
 * running aapt and searching its text dump.
 */
package com.melnevik.mobile;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class PackedAppTest {
  private static String aapt(String what) throws Exception {
    // Only standard output is read, so the assertions see whatever aapt printed.
    Process p = new ProcessBuilder("aapt", "dump", what, "target/app.apk").start();
    return new String(p.getInputStream().readAllBytes());
  }

  @Test
  public void everyIdOfRNamesItsResourceInThePackedApp() throws Exception {
    String dump = aapt("resources");
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // %08x pads to eight hex digits, so id 0x7f010000 gives "resource 0x7f010000 <app
        // id>:string/name:".
        String resource = String.format("resource 0x%08x %s:%s/%s:", field.getInt(null),
            BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName());
        assertTrue(resource, dump.contains(resource));
      }
    }
  }

  @Test
  public void packedAppIsTheApplicationOfBuildConfig() throws Exception {
    assertTrue(aapt("badging").startsWith("package: name='" + BuildConfig.APPLICATION_ID + "'"));
  }
}
