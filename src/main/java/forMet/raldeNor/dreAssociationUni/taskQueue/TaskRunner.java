package forMet.raldeNor.dreAssociationUni.taskQueue;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * TaskRunner wraps the {@link forMet.raldeNor.dreAssociationUni.taskQueue.PrioritizedTask PrioritizedTask} task
 * and runs the task. When the task finishes, it asks the scheduler to run the next task.
 *
 */
class TaskRunner implements Runnable {

  final TaskScheduler scheduler;
  final PrioritizedTask task;

  /**
   * Creates a <code>TaskRunner</code> object.
   *
   * @param scheduler an instance of the scheduler describing and controlling this runner
   * @param task the task <code>scheduler</code> will run
   */
  TaskRunner(TaskScheduler scheduler, PrioritizedTask task) {
    this.scheduler = scheduler;
    this.task = task;
  }

  /**
   * Method to execute task. While the scheduler is paused, a resumable task is put back on the queue.
   * Otherwise the task is run and timed. If the task throws and is not retryable, the scheduler is marked
   * destroyed and the failure is rethrown; otherwise the next task is run after logging.
   */
  @Override
  public void run() {
    if (scheduler.isPaused && task.isResumable()) { // put it back on the queue to perform later
      scheduler.pendingResume = true;
      task.setAttempts(0);
      LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -104, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -104, new byte[]{}, new byte[]{}) + task.toString());
      TaskScheduler.taskQueue.add(this.task);
    } else {
      long start = System.currentTimeMillis();
      // begin pre-task condition
      LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -104, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -104, new byte[]{}, new byte[]{}) + start + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -104) + task.toString());
      // end pre-task condition

      // begin task condition
      try {
        task.getTask().run();
      } catch (Exception e) {
        LogUtil.logDebug(StringDecoder.decodeLeading((byte) -104, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -104) + e.getMessage());
        if (!task.isRetryable()) {
          // task failed, so mark the scheduler destroyed
          scheduler.isDestroyed = true;
          throw new RuntimeException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -104, new byte[]{}), e.getCause());
        }
      }
      // end task condition

      // begin post-task condition
      long stop = System.currentTimeMillis();
      long elapsed = stop - start;
      LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -104, new byte[]{}, new byte[]{}), StringDecoder.decodeLeading((byte) -104, new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -104) + task.toString());

      scheduler.runNext();
      // end post-task condition
    }
  }
}
