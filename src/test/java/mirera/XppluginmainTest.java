/*
 * Each test starts a fresh StandInServer that prints to an in-memory buffer and loads the plug-in
 * through the plugin.yml on the test class path. It then feeds the server typed lines and compares
 * the whole printed transcript with colour codes removed. Lines starting with join, level or as
 * act on players, and any other line runs as a console command, so each output line is tagged
 * [console] or with a player name.
 */
package mirera;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Loads the plug-in from plugin.yml as the server does and types lines to it. */
class XppluginmainTest
{
	/** Runs the lines on a new server and returns what it printed, without colour codes. */
	private static String run(String... lines) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		// This must come before run, because commands from plugin.yml are registered only during
		// load; without it every line would get Unknown command.
		server.load(XppluginmainTest.class.getClassLoader());
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		// The ChatColor stub prints each colour code as the section sign plus one character, so
		// removing both leaves plain text.
		return bytes.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
	}

	@Test
	void loadsAndShowsUsageWhenCommandReturnsFalse() throws Exception
	{
		// A bare myxp-list makes onCommand return false, so the server sends the plugin.yml usage
		// with <command> replaced by the typed label.
		assertEquals("[console] /myxp-list <-mine|-melt|-kill> <page>\n", run("myxp-list"));
	}

	@Test
	void levelChangeTellsThePlayer() throws Exception
	{
		assertEquals("[Steve] [MyXp]You are now level5 and you need 17 Exp, to reach the next level.\n",
				run("join Steve", "level Steve 5"));
	}

	@Test
	void myxpForPlayerAndConsole() throws Exception
	{
		assertEquals("[Steve] You are level0 and you need 7 Exp \n[Steve]  for the next level.\n"
				+ "[console] Steve is level 0 and need 7 Exp for the next level.\n"
				+ "[console] This command is only for players\n[console]  Use /myxp <Spieler>\n"
				+ "[console] The Player in't online!\n",
				run("join Steve", "as Steve myxp", "myxp Steve", "myxp", "myxp Alex"));
	}

	@Test
	void myxpNeedGivesEachMaterialForOddAndEvenExp() throws Exception
	{
		String steve = "[Steve] You need 17 to reach level6\n[Steve] For that you need at least:\n";
		String alex = "[Alex] You need 42 to reach level17\n[Alex] For that you need at least:\n";
		// Steve at level 5 needs 2*5+7 = 17 and Alex at level 16 needs 5*16-38 = 42, so the
		// expected coal counts are 9 and 21, each half the exp rounded up. Kohle and Diamant give
		// the same counts as coal and diamond. The level-change messages from the level lines are
		// stripped before comparing.
		assertEquals(steve + "[Steve] Coal: 9\n[Steve] Lapis: 3\n[Steve] Diamond: 2\n"
				+ alex + "[Alex] Coal: 21\n[Alex] Lapis: 9\n[Alex] Diamond: 7\n"
				+ "[Steve] You need at least9 to reach 6.\n"
				+ "[Alex] You need at least21 to reach level 17.\n"
				+ "[Steve] You need at least 3 to reach 6.\n"
				+ "[Alex] You need at least 9 to reach 17.\n"
				+ "[Steve] You need at least 2 to reach 6.\n"
				+ "[Alex] You need at least 7 to reach 17.\n",
				run("join Steve", "join Alex", "level Steve 5", "level Alex 16", "as Steve myxp-need", "as Alex myxp-need",
						"as Steve myxp-need coal", "as Alex myxp-need Kohle", "as Steve myxp-need lapis",
						"as Alex myxp-need Lapis", "as Steve myxp-need diamond", "as Alex myxp-need Diamant")
						.replaceAll("\\[(Steve|Alex)\\] \\[MyXp\\].*\n", ""));
	}

	@Test
	void myxpNeedRefusesConsoleAndGivesUsageForWrongArguments() throws Exception
	{
		String usage = "[Steve] /myxp-need [coal|lapis|diamond]\n";
		assertEquals("[console] This command is only for Players!\n" + usage + usage,
				run("join Steve", "myxp-need", "as Steve myxp-need gold", "as Steve myxp-need coal lapis"));
	}

	@Test
	void myxpListPagesOfEachSource() throws Exception
	{
		assertEquals("[console] \n[console] ----Exp with Mining----Page 2----\n[console] Mobspawner: 15-43\n"
				+ "[console] \n[console] ----Exp with Melting----Page 3----\n[console] Clay: 0,3\n"
				+ "[Steve] \n[Steve] ----Exp with killing----Page 4/4----\n[Steve] Skeleton: 5\n[Steve] Slime: 1-4\n"
				+ "[Steve] Spider: 5\n[Steve] Witch: 1-4\n[Steve] Zombie: 5\n",
				run("join Steve", "myxp-list -mine 2", "myxp-list -melt 3", "as Steve myxp-list -kill 4"));
	}

	@Test
	void myxpListHintsForMissingOrWrongPages() throws Exception
	{
		String usage = "[console] /myxp-list <-mine|-melt|-kill> <page>\n";
		// A hint followed by the usage line means onCommand returned false; -melt past its last
		// page prints only the hint, and -kill with no page is answered like an out-of-range page.
		assertEquals("[console] You have to enter a page between 1 and 2\n" + usage
				+ "[console] You have to enter a page between 1 and 3\n"
				+ "[console] You have to enter a page between 1 and 4.\n" + usage
				+ "[console] You have to enter a page between 1 and 4.\n" + usage,
				run("myxp-list -mine 3", "myxp-list -melt 4", "myxp-list -kill 5", "myxp-list -kill"));
	}
}
