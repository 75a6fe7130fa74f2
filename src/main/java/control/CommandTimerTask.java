/*
 * Lets a java.util.Timer drive the command manager: each time the task fires, applyNextCommand is
 * called once.
 */
package control;

import background.CommandManager;

import java.util.TimerTask;

public class CommandTimerTask extends TimerTask
{
    CommandManager commandManager;

    public CommandTimerTask(CommandManager commandManager)
    {
        this.commandManager = commandManager;
    }

    @Override
    public void run()
    {
        this.commandManager.applyNextCommand();
    }
}
