/*
 * Each test boots a fresh Server on its own temporary folder, captures all printed output in one
 * byte stream, and drives play through Server.command lines such as join, click, kill, quit and
 * tick. Results are read back through static entry points: Bukkit for players, Main for the
 * economy, BountyManager for bounties and SQLite for stored rows. The helpers find players by
 * name, so each player must have joined first.
 */
package me.bounty;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.bounty.API.HoloAPI;
import me.bounty.Bounty.BountyManager;
import me.bounty.Command.BountyCommand;
import me.bounty.Database.SQLite;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Boots the stand-in server on the plug-in as the console does, and plays commands, clicks and kills through its lines. */
public class BountyTest {

    /**
     * JUnit makes a new folder for each test, so no bounty.db carries over from one test to the
     * next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    /**
     * Building the server loads and enables the plug-in; bountiesSurviveARestart calls this again
     * on the same folder.
     */
    @Before
    public void boot() throws ReflectiveOperationException {
        server = new Server(folder.getRoot(), getClass().getClassLoader(), new PrintStream(out, true));
    }

    private void run(String... lines) {
        for (String line : lines) server.command(line);
    }

    private Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    private double money(String name) {
        return Main.getEcon().getBalance(player(name));
    }

    private int bounty(String name) {
        return BountyManager.getPlayerBounty(player(name).getUniqueId()).getBounty();
    }

    /**
     * Gives only the newest message, whose colours were already stripped when it was sent; a
     * player with no messages makes this throw.
     */
    private String told(String name) {
        List<String> messages = player(name).messages;
        return messages.get(messages.size() - 1);
    }

    /**
     * Reads the owner and first lore line of the skull in one slot of alice's open menu, e.g. "bob
     * Current Bounty: $60".
     */
    private String head(int slot) {
        SkullMeta meta = (SkullMeta) player("alice").open.getItem(slot).getItemMeta();
        return meta.getOwner() + " " + ChatColor.stripColor(meta.getLore().get(0));
    }

    /**
     * All players share one world, so this lists every spawned stand.
     */
    private List<ArmorStand> stands() {
        return player("alice").getLocation().getWorld().getEntities();
    }

    @Test
    public void enableRegistersCommandCreatesStorageAndFindsEconomy() throws Exception {
        assertTrue(out.toString().contains("Bounty by Renwick has been enabled!"));
        assertTrue(Main.getInstance().getCommand("bounty").getExecutor() instanceof BountyCommand);
        assertTrue(new File(folder.getRoot(), "Bounty/config.yml").isFile());
        assertTrue(SQLite.getConnection().getMetaData().getTables(null, null, "bounty", null).next());
        assertSame(server.getServicesManager().getRegistration(Economy.class).getProvider(), Main.getEcon());
        server.stop();
        assertTrue(out.toString().contains("Bounty by Renwick has been disabled!"));
    }

    @Test
    public void bountyAloneShowsCurrentBountiesOfOnlinePlayers() {
        // Slot 4 shows the sender; with no bounty placed, all nine slots from 9 to 17 hold
        // barriers and slot 22 holds a book.
        run("join alice 100", "join bob 0", "alice /bounty");
        Inventory menu = player("alice").open;
        assertEquals("Current Bounties", ChatColor.stripColor(menu.getName()));
        assertEquals("alice Current Bounty: $0", head(4));
        for (int i = 9; i <= 17; i++) assertEquals(Material.BARRIER, menu.getItem(i).getType());
        assertEquals(Material.BOOK, menu.getItem(22).getType());

        // Once bob has a bounty he fills slot 9 and slot 10 stays empty, so barriers appear only
        // when nobody is listed.
        run("alice /bounty bob 60", "alice click 10", "alice /bounty", "alice click 9");
        assertEquals("bob Current Bounty: $60", head(9));
        assertNull(player("alice").open.getItem(10));
        assertTrue(out.toString().endsWith("alice's click was cancelled\n"));

        // With bob offline nobody is listed, so the barriers come back.
        run("quit bob", "alice /bounty");
        assertEquals(Material.BARRIER, player("alice").open.getItem(9).getType());
    }

    @Test
    public void bountyOnPlayerRemembersTargetAndAmountAndAsksToConfirm() {
        run("join alice 100", "join bob 0", "alice /bounty bob 60");
        assertSame(player("bob"), BountyCommand.bountyPlayer.get(player("alice").getUniqueId()));
        assertEquals(60, (int) BountyCommand.bountyAmount.get(player("alice")));
        assertEquals("Are you sure?", ChatColor.stripColor(player("alice").open.getName()));
        assertEquals("bob", ((SkullMeta) player("alice").open.getItem(13).getItemMeta()).getOwner());
    }

    @Test
    public void commandMistakesGetAMessageAndNoMenu() {
        run("join alice 100", "join bob 0", "alice /bounty dave 5");
        assertEquals("dave is not online.", told("alice"));
        run("alice /bounty bob ten");
        assertEquals("ten is not a whole number.", told("alice"));
        run("alice /bounty bob");
        assertEquals("Usage: /Bounty <player> <amount>", told("alice"));
        assertNull(player("alice").open);
        run("/bounty bob 5");
        assertTrue(out.toString().endsWith("[CONSOLE] Only players can place or see bounties.\n"));
    }

    @Test
    public void confirmPlacesTheBountyInOneRowAndCancelPlacesNone() throws Exception {
        // Slot 13 holds bob's head; clicking it is cancelled and takes no money.
        run("join alice 100", "join bob 0", "alice /bounty bob 60", "alice click 13");
        assertEquals(100, money("alice"), 0);
        assertTrue(out.toString().endsWith("alice's click was cancelled\n"));

        // Slot 10 confirms: 100 - 60 leaves alice 40, bob gets 60, both are told and her menu
        // closes.
        run("alice click 10");
        assertEquals(40, money("alice"), 0);
        assertEquals(60, bounty("bob"));
        assertEquals("You have put a bounty of $60 on bob.", told("alice"));
        assertEquals("Bounty > alice has put $60 on your head.", told("bob"));
        assertNull(player("alice").open);

        // Pending entries are kept per sender, so carol's survives alice preparing hers; alice
        // clicks 37 and 16, neither of which confirms, so she keeps 40, while carol's confirm
        // takes her 5.
        run("join carol 100", "carol /bounty bob 5", "alice /bounty bob 20", "alice click 37", "alice click 16", "carol click 10");
        assertEquals(40, money("alice"), 0);
        assertEquals(95, money("carol"), 0);
        // alice confirms 20, so bob stands at 60 + 5 + 20 = 85, still in one row.
        run("alice /bounty bob 20", "alice click 10");
        ResultSet rows = SQLite.getConnection().createStatement().executeQuery("SELECT COUNT(*), SUM(bounty) FROM bounty");
        assertEquals(1, rows.getInt(1));
        assertEquals(85, rows.getInt(2));
    }

    @Test
    public void refusedBountiesTakeNoMoney() {
        // BountyCommand accepts 0, so the refusal of 0, like that of carol's 30 against her 10,
        // comes later; no money moves and bob gets no bounty.
        run("join alice 100", "join bob 0", "join carol 10", "alice /bounty bob 0", "alice click 10");
        assertEquals("The bounty amount must be greater than zero.", told("alice"));
        run("carol /bounty bob 30", "carol click 10");
        assertEquals("You cannot afford a bounty of $30.", told("carol"));
        assertEquals(100, money("alice"), 0);
        assertEquals(10, money("carol"), 0);
        assertFalse(BountyManager.hasBounty(player("bob")));
    }

    @Test
    public void playerKillerOfAPlayerWithABountyIsPaid() {
        run("join alice 100", "join bob 0", "join carol 0", "alice /bounty bob 60", "alice click 10");
        // A death with no killer, and carol killing alice, who has no bounty, leave carol at 0 and
        // bob's 60 in place.
        run("die bob", "carol kill alice");
        assertEquals(0, money("carol"), 0);
        assertEquals(60, bounty("bob"));

        run("carol kill bob");
        assertEquals(60, money("carol"), 0);
        assertEquals("Bounty > You have redeemed $60 from bob.", told("carol"));
        assertFalse(BountyManager.hasBounty(player("bob")));
    }

    @Test
    public void bountyOf50OrMoreCirclesThePlayerForEveryoneElse() {
        // With alice and carol online besides bob, five ticks leave six stands named $60 on only
        // three distinct points, all within 1.4 of the axis through x 0, z 0 and between y 64 and
        // 65.
        run("join alice 100", "join bob 0", "join carol 0", "alice /bounty bob 60", "alice click 10", "tick 5");
        Set<String> points = new HashSet<>();
        for (ArmorStand stand : stands()) {
            Location at = stand.getLocation();
            assertEquals("$60", ChatColor.stripColor(stand.getCustomName()));
            assertTrue(Math.hypot(at.getX(), at.getZ()) <= 1.4 && at.getY() >= 64 && at.getY() <= 65);
            points.add(at.getX() + " " + at.getY() + " " + at.getZ());
        }
        assertEquals(6, stands().size());
        assertEquals(3, points.size());

        // One more tick puts the stand at index 5 on a point not used before.
        run("tick");
        Location newest = stands().get(5).getLocation();
        assertFalse(points.contains(newest.getX() + " " + newest.getY() + " " + newest.getZ()));

        // Four ticks after bob quits, no stand is left, and a bounty of 40, under 50, spawns none.
        run("quit bob", "tick 4");
        assertTrue(stands().isEmpty());
        run("alice /bounty carol 40", "alice click 10", "tick 3");
        assertTrue(stands().isEmpty());
    }

    @Test
    public void hologramIsDisplayedAndDestroyedOncePerPlayer() {
        run("join alice 0");
        // A second display or destroy for the same player is refused.
        HoloAPI holo = HoloAPI.newInstance(player("alice").getLocation(), "a", "b");
        assertTrue(holo.display(player("alice")));
        assertFalse(holo.display(player("alice")));
        assertEquals(63.75, stands().get(1).getLocation().getY(), 1e-9);
        assertTrue(holo.destroy(player("alice")));
        assertFalse(holo.destroy(player("alice")));
        assertTrue(stands().isEmpty());
    }

    @Test
    public void bountiesSurviveARestart() throws ReflectiveOperationException {
        // stop and boot reuse the temporary folder, so the new server reopens the same bounty.db;
        // bob's 60 is back, though both players rejoin with no money.
        run("join alice 100", "join bob 0", "alice /bounty bob 60", "alice click 10");
        server.stop();
        boot();
        run("join alice 0", "join bob 0", "alice /bounty");
        assertEquals("bob Current Bounty: $60", head(9));
    }
}
