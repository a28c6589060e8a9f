// Example: shows the Confirm Actions dialog for the objects named on the command line and
// prints the objects confirmed, and what the save exit received.
import com.ibm.as400.ui.framework.java.ItemDescriptor;
import com.ibm.iSeries.shared.ConfirmActions;
import com.ibm.iSeries.shared.ConfirmActionsDataBean;
import com.ibm.ui.framework.UserTaskManager;

public class ConfirmActionsExample
{
    public static void main(String[] args)
    {
        ConfirmActionsDataBean dataBean = new ConfirmActionsDataBean();
        dataBean.setMessage("Are you sure you want to delete these objects?");
        dataBean.setObjectListLabel("Objects to delete:");
        dataBean.setHelpPath("ConfirmActionsExampleHelp.html");

        ItemDescriptor[] objects = new ItemDescriptor[args.length];
        for (int i = 0; i < args.length; i++)
            objects[i] = new ItemDescriptor(args[i], args[i]);

        ConfirmActions confirmActions = new ConfirmActions(new UserTaskManager(), dataBean);
        confirmActions.setSaveExit((actions, owner) -> {
            for (ItemDescriptor object : actions.getConfirmedObjects())
                System.out.println("Save exit: " + object.getName());
        });
        for (ItemDescriptor object : confirmActions.confirm(objects))
            System.out.println("Confirmed: " + object.getName());
        System.exit(0);
    }
}
