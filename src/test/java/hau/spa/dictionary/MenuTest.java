/*
 * Tests run Menu.main with System.in and System.out swapped for byte streams, then query the
 * static records map through Menu.lookup. Because records is static and only grows, each run of
 * main loads the blocks again, and the set per key keeps repeats from piling up; tests that call
 * loadrecords directly use keys starting with "zz".
 */
package hau.spa.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MenuTest {

    /** Runs the program on the given standard input and returns what it printed. */
    private static String run(String input) throws Exception {
        // The old streams are restored in finally, so a failing main does not leave later tests
        // reading and writing byte arrays.
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * Copying into a list lets assertEquals check order, since a set never equals a list.
     */
    private static List<String> lookup(String typed) {
        return new ArrayList<>(Menu.lookup(typed));
    }

    @Test
    public void startLoadsEveryBlockWithOtherRecordsFirst() throws Exception {
        // Empty input makes readLine return null at once, so main only loads the blocks.
        run("");
        // The expected order is the set's insertion order, so it tracks which block added each
        // rendering first.
        assertEquals(List.of("taka", "bi", "raka"), lookup("acompañar"));
        String[][] onlyInBlock = {
            {"aglomerar", "tattara"}, {"asombro", "mamaki"}, {"campo", "bene"},
            {"conato", "aniya"}, {"derecha", "dama"}, {"ella", "baka"},
            {"excitar", "ta da hankali"}, {"guardaespaldas", "ɗan gadi"},
            {"jornalero", "kullum"}, {"misterio", "asiri"}, {"pelea", "fad'a"},
            {"prostituta", "karuwa"}, {"revoltoso", "gagararre"}, {"sus", "ka"},
            {"valorar", "kimanta"},
        };
        for (String[] pair : onlyInBlock) {
            assertTrue(pair[0], lookup(pair[0]).contains(pair[1]));
        }
    }

    @Test
    public void dialoguePrintsRenderingsReminderAndNoTranslation() throws Exception {
        // "Europa" is lower-cased to find "turai", the blank line prints the reminder, "  año " is
        // trimmed, and "xyz" has no key.
        String printed = run("Europa\n\n  año \nxyz\n");
        assertTrue(printed, printed.contains("turai\n"));
        assertTrue(printed, printed.contains("Please type a Spanish word.\n"));
        assertTrue(printed, printed.contains("shekara\nshekaru\n"));
        assertTrue(printed, printed.contains("No translation for \"xyz\".\n"));
    }

    @Test
    public void renderingsKeepLoadOrderAndARepeatedPairOnce() {
        Menu.loadrecords("zzorden", "uku");
        Menu.loadrecords("zzorden", "biyu / daya");
        // The repeated pair keeps its first position.
        Menu.loadrecords("zzorden", "uku");
        Menu.loadrecords("zzorden", "ɗaya");
        assertEquals(List.of("uku", "biyu / daya", "ɗaya"), lookup("zzorden"));
    }

    @Test
    public void lookupTrimsAndLowerCasesButKeepsAccents() {
        Menu.loadrecords("zzépoca", "zamani");
        Menu.loadrecords("zzepoca", "lokaci");
        // Locale.ROOT lower-cases "ZZÉpoca" to "zzépoca" and trim drops the tab, but the accent
        // stays, so it misses "zzepoca".
        assertEquals(List.of("zamani"), lookup("  ZZÉpoca \t"));
        assertEquals(List.of("lokaci"), lookup("zzepoca"));
        assertEquals(List.of(), lookup("zzepocas"));
    }
}
