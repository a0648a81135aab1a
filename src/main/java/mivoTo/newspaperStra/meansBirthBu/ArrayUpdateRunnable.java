/*
 * Holds index, vertex and normal arrays by reference and, when run, passes them to the owning
 * view's renderer as mesh data; the renderer drops them if its surface is not ready.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ArrayUpdateRunnable implements Runnable
{
    final GlRenderView owner;
    final  int[] indices;
    final  float[] vertices;
    final  float[] normals;

    ArrayUpdateRunnable(GlRenderView view, int[] indices, float[] vertices, float[] normals)
    {
        this.owner = view;
        this.indices = indices;
        this.vertices = vertices;
        this.normals = normals;
    }

    public void run()
    {
        this.owner.renderer.submitMeshData(this.indices, this.vertices, this.normals);
    }
}
