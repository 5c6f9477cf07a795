/*
 * Drives the help plugin end to end. Each run builds a fresh Server that loads the compiled plugin
 * from target/classes, joins Ann and Bob, feeds the typed lines and returns everything printed.
 * Runs within one test share the temporary plugins folder, so the next run enables with the
 * config.yml that an earlier run wrote or edited.
 */
package me.lorvania.customhelp;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class mainTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /** Ann holds customhelp.help, Bob does not. */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(new File("target/classes"), plugins.getRoot(), new PrintStream(out, true, "UTF-8"));
        server.handle("join Ann customhelp.help");
        server.handle("join Bob");
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString("UTF-8");
    }

    private Path config() {
        return plugins.getRoot().toPath().resolve("CustomHelp/config.yml");
    }

    @Test
    public void enableRegistersAndWritesTheConfigOnlyWhenMissing() throws Exception {
        run();
        assertTrue(Bukkit.getServer().listeners.get(0) instanceof main);
        assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(config()));
        // The config is copied only when missing, so this edit survives the next run's enable and
        // shows up in the heading.
        Files.writeString(config(), Files.readString(config()).replace("Help for", "Hi"));
        assertEquals("Ann: §6Hi Ann\nAnn: §e/help shop|rules\n", run("Ann /help"));
    }

    @Test
    public void mainPage() throws Exception {
        assertEquals("Ann: §6Help for Ann\nAnn: §e/help shop|rules\n", run("Ann /help"));
    }

    @Test
    public void pageInAnyCase() throws Exception {
        assertEquals("Ann: §6Rules, Ann:\nAnn: §7Be kind.\n", run("Ann /help RULES"));
    }

    @Test
    public void firstMatchingPageInKeyOrderWins() throws Exception {
        // The first run creates the CustomHelp folder, which writeString below needs.
        run();
        Files.writeString(config(), "pages: {c: {}, b: {sub-command: x, message: [B]}, a: {sub-command: X, message: [A]}}");
        // Page c has no sub-command, and b comes before a in file order, so the case-insensitive
        // match on x prints B.
        assertEquals("Ann: B\nAnn: [X, x]\n", run("Ann /help x", "Ann tab /help "));
    }

    @Test
    public void unknownPage() throws Exception {
        assertEquals("Ann: §cNo page cake.\n", run("Ann /help cake"));
    }

    @Test
    public void noPermission() throws Exception {
        // Every line gets the same refusal, even the unknown page, so permission is checked before
        // the page lookup.
        assertEquals("Bob: §cNo permission.\n".repeat(3), run("Bob /help", "Bob /help rules", "Bob /help cake"));
    }

    @Test
    public void consoleGetsNoConsoleAndUsage() throws Exception {
        // The usage line comes from Server, which prints the command's usage when onCommand
        // returns false.
        assertEquals("console: §cPlayers only.\nconsole: /help [page]\n", run("console /help"));
    }

    @Test
    public void tabCompletion() throws Exception {
        assertEquals("Ann: [rules, shop]\nAnn: [shop]\nBob: [Ann]\n", run("Ann tab /help ", "Ann tab /help S", "Bob tab /help A"));
    }
}
