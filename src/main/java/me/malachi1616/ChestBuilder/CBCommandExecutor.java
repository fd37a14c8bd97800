/*
 * Routes the plugin's player commands by name: a coordinate lookup, a probe toggle, the two-step
 * linking of a transportal to an exit point, coordinate teleports and a recall. Linking needs
 * /resetport first, which stores the block above the portal chest as StartPoint in the Players
 * table. /setport then reads StartPoint back, writes the player's position into the portal chest
 * and records LastTeleporter. /recall consumes LastTeleporter, and senders that are not players
 * are refused before any command runs.
 */
package me.malachi1616.ChestBuilder;

import me.malachi1616.ChestDataBase.ChestTable;
import me.malachi1616.ChestDataBase.Coordinate;
import me.malachi1616.ChestDataBase.FieldInteger;
import me.malachi1616.ChestDataBase.FieldPotionString;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CBCommandExecutor implements CommandExecutor {
    
    private ChestBuilder plugin;
    
    public CBCommandExecutor(ChestBuilder plugin) {
        this.plugin = plugin;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player player = null;
        if (sender instanceof Player) {
            player = (Player) sender;
        }
        if(player == null) {
            sender.sendMessage("This command can only be run by a player.");
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("whatxyz")) {
            if(args.length == 0) {
                // The target is the block in the line of sight within three blocks; passing null
                // lets only air be seen through.
                Block block = player.getTargetBlock(null, 3);
                player.sendMessage(ChatColor.DARK_PURPLE + "Target: " + block.getX() + ", " +block.getY() + ", " + block.getZ());
                // Y minus one reports the block under the player's feet rather than the block at
                // the feet.
                player.sendMessage(ChatColor.DARK_PURPLE + "You: " + player.getLocation().getBlockX() + ", " + (player.getLocation().getBlockY()-1) + ", " + player.getLocation().getBlockZ());
            } else {
                player.sendMessage(ChatColor.RED + "Unrecognized arguments.");
            }
            return true;
        } else if (cmd.getName().equalsIgnoreCase("probe")) {
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("on")) {
                    plugin.probeEnabled = true;
                    player.sendMessage(ChatColor.DARK_PURPLE + "Probe enabled.");
                } else if(args[0].equalsIgnoreCase("off")) {
                    plugin.probeEnabled = false;
                    player.sendMessage(ChatColor.DARK_PURPLE + "Probe disabled.");
                } else {
                    player.sendMessage(ChatColor.RED + "Unrecognized arguments.");
                }
                return true;
            } else {
                return false;
            }
        } else if (cmd.getName().equalsIgnoreCase("setport")) {
            if(args.length == 0) {
                // StartPoint is the block above the portal chest, as stored by /resetport; a null
                // location gets the hint to right-click a portal.
                Location startPoint = new Coordinate(plugin.db.sql.select("Players", "StartPoint", player.getName()).getValue("StartPoint")).getLocation(player.getWorld());
                if(startPoint != null) {
                    // Stepping down one block reaches the chest /resetport found; if it is no
                    // longer a chest, the command ends without a message.
                    Block block = startPoint.subtract(0, 1, 0).getBlock();
                    if(!(block.getState() instanceof Chest)) {
                        return true;
                    }
                    Chest chest = (Chest) block.getState();
                    MatrixBuilder matrixBuilder = new MatrixBuilder(new BlueprintTransportal(), chest);
                    // The structure must still match the transportal blueprint, ignoring the
                    // single id passed; on a mismatch nothing is sent.
                    if(matrixBuilder.matchWorld(block, new int[]{63})){
                        // The key slot must hold an ender pearl, or the portal is reported as keyless.
                        if(ChestBuilder.testKey(chest, plugin.defaultCheckSumSlot, Material.ENDER_PEARL.getId())){
                            // The exit point starts from the block under the player and passes
                            // through Teleporter.getTeleportLocation before it is stored.
                            Location tele = player.getLocation().subtract(0, 1, 0);
                            tele = Teleporter.getTeleportLocation(player, tele);
                            // The exit coordinates are kept in the chest's own inventory, one
                            // ChestTable column per axis, encoded by FieldInteger.
                            ChestTable.setSlots(chest, ChestTable.COL(0, 3), FieldInteger.encodeInt(tele.getBlockX()));
                            ChestTable.setSlots(chest, ChestTable.COL(1, 3), FieldInteger.encodeInt(tele.getBlockY()));
                            ChestTable.setSlots(chest, ChestTable.COL(2, 3), FieldInteger.encodeInt(tele.getBlockZ()));
                            // StartPoint and EndPoint are cleared once the exit is written, and
                            // LastTeleporter gets the portal position that /recall returns to.
                            plugin.db.sql.update("Players", "StartPoint=null", player.getName());
                            plugin.db.sql.update("Players", "EndPoint=null", player.getName());
                            // Location.subtract above changed startPoint in place, so Y+1
                            // stores the original start point again.
                            plugin.db.sql.update("Players", "LastTeleporter=" + startPoint.getBlockX() + "," + (startPoint.getBlockY() + 1) + "," + startPoint.getBlockZ(), player.getName());
                            player.sendMessage(ChatColor.DARK_PURPLE + "Portal Exit point created. /recall to go to portal.");
                        } else {
                            player.sendMessage(ChatColor.RED + "Object has lost its key.");
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have a start point set. Rightclick portal to set.");
                }
                return true;
            } else {
                return false;
            }
        } else if (cmd.getName().equalsIgnoreCase("resetport")) {
            if(args.length == 0) {
                Location playerLocation = player.getLocation();
                // Location.subtract changes playerLocation in place; two blocks below the feet is
                // where this command expects the portal chest.
                Block block = playerLocation.subtract(0, 2, 0).getBlock();
                if(!(block.getState() instanceof Chest)) {
                    player.sendMessage(ChatColor.RED + "You are not standing on a portal.");
                    return true;
                }
                Chest chest = (Chest) block.getState();
                MatrixBuilder matrixBuilder = new MatrixBuilder(new BlueprintTransportal(), chest);
                // Unlike /setport, two ids are ignored when matching the transportal here.
                if(matrixBuilder.matchWorld(block, new int[]{63, 68})){
                    if(ChestBuilder.testKey(chest, plugin.defaultCheckSumSlot, Material.ENDER_PEARL.getId())){
                        // The owner is the name stored across ChestTable columns 3 and 4 and read
                        // back by FieldPotionString; the comparison ignores case.
                        if(FieldPotionString.getString(ChestTable.getSlots(chest, ChestTable.ADD(ChestTable.COL(3, 3), ChestTable.COL(4, 3)))).equalsIgnoreCase(player.getName())) {
                            // The slots in ChestTable.GRID(0) are emptied, then StartPoint is
                            // saved as the block just above the chest, the position /setport later
                            // steps down from.
                            ChestTable.emptySlots(chest, ChestTable.GRID(0));
                            Location location = block.getLocation().add(0, 1, 0);
                            plugin.db.sql.update("Players", "StartPoint=" + location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ(), player.getName());
                            player.sendMessage(ChatColor.DARK_PURPLE + "Start Point Set. /setport to set end point.");
                        } else {
                            player.sendMessage(ChatColor.RED + "You do not own this portal.");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "Object has lost its key.");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "You are not standing on a portal.");
                }
            }
            // Any arguments to /resetport also end here with true and no message, so no usage text
            // appears.
            return true;
        } else if (cmd.getName().equalsIgnoreCase("goto")) {
            if(args.length == 3) {
                // Teleporter receives the raw argument strings; the false flag here, against true
                // for /goto!, is all that separates the two commands.
                Teleporter.teleportPlayerFromTransbooth(plugin, player, args, false);
            } else {
                player.sendMessage(ChatColor.RED + "Requires arguments: [x] [y] [z].");
            }
            return true;
        } else if (cmd.getName().equalsIgnoreCase("goto!")) {
            if(args.length == 3) {
                Teleporter.teleportPlayerFromTransbooth(plugin, player, args, true);
            } else {
                player.sendMessage(ChatColor.RED + "Requires arguments: [x] [y] [z].");
            }
            return true;
        } else if (cmd.getName().equalsIgnoreCase("recall")) {
            if(args.length == 0) {
                // LastTeleporter is set by /setport. The player is moved through
                // getTeleportLocation, and the stored value is set to null afterwards.
                Location tele = new Coordinate(plugin.db.sql.select("Players", "LastTeleporter", player.getName()).getValue("LastTeleporter")).getLocation(player.getWorld());
                if(tele != null) {
                    player.teleport(Teleporter.getTeleportLocation(player, tele));
                    plugin.db.sql.update("Players", "LastTeleporter=null", player.getName());
                    player.sendMessage(ChatColor.DARK_PURPLE + "Returned successfully.");
                } else {
                    player.sendMessage(ChatColor.RED + "Error: No portal location stored.");
                }
                return true;
            } else {
                return false;
            }
        }
        
        return false;
    }
}
