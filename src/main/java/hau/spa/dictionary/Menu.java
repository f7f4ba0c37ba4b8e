package hau.spa.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Starts the Spanish-to-Hausa dictionary. It loads every block of pairs once, then reads Spanish
 * words or phrases from standard input, one per line, and prints their Hausa renderings.
 */
public class Menu {

    /** Each Spanish key with its renderings, in the order they were loaded, each kept once. */
    private static final Map<String, Set<String>> records = new HashMap<>();

    /**
     * Files one rendering under its Spanish key. Key and rendering are kept exactly as passed; a
     * pair that is passed again adds nothing.
     */
    static void loadrecords(String spanish, String hausa) {
        records.computeIfAbsent(spanish, key -> new LinkedHashSet<>()).add(hausa);
    }

    /**
     * Returns the renderings of the typed text, trimmed and lower-cased as every key is, or an
     * empty collection when there are none.
     */
    static Collection<String> lookup(String typed) {
        return records.getOrDefault(typed.trim().toLowerCase(Locale.ROOT), Collections.emptySet());
    }

    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        OtherRecords1.check();
        OtherRecords2.check();
        OtherRecords3.check();
        OtherRecords4.check();
        OtherRecords5.check();
        OtherRecords6.check();
        OtherRecords7.check();
        OtherRecords8.check();
        OtherRecords9.check();
        OtherRecords10.check();
        OtherRecords11.check();
        OtherRecords12.check();
        OtherRecords13.check();
        OtherRecords14.check();
        OtherRecords15.check();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        out.println("Spanish-Hausa dictionary. Type a Spanish word or phrase; Ctrl-D ends.");
        out.print("Spanish: ");
        String line;
        while ((line = in.readLine()) != null) {
            String word = line.trim();
            if (word.isEmpty()) {
                out.println("Please type a Spanish word.");
            } else {
                Collection<String> renderings = lookup(word);
                if (renderings.isEmpty()) {
                    out.println("No translation for \"" + word + "\".");
                }
                for (String hausa : renderings) {
                    out.println(hausa);
                }
            }
            out.print("Spanish: ");
        }
        out.println();
    }
}
