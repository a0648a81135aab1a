/*
 * Calls resumeEngine on the owning view's renderer, which only records a pending resume if the
 * surface is not ready.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ResumeRunnable implements Runnable
{
    final GlRenderView owner;

    ResumeRunnable(GlRenderView view)
    {
        this.owner = view;
    }

    public void run()
    {
          this.owner.renderer.resumeEngine();
    }
}
