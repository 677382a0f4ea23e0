/*
 * Maps an arbitrary value to a finished Task.
 */
package tasks;

public interface TaskMapper {
    Task toTask(Object obj);
}
