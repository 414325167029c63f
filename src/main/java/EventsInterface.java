/**
 * Handler the pages call with the action a button asked for.
 */
public interface EventsInterface
{
	public void executeEvent( EventsEnum ev );
}
