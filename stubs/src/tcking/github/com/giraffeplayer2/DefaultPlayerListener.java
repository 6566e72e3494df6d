// Stand-in for DefaultPlayerListener of the GiraffePlayer2 video player
// (tcking.github.com.giraffeplayer2), which no registry here serves: a PlayerListener that does
// nothing, for the app to override what it needs.
package tcking.github.com.giraffeplayer2;

public class DefaultPlayerListener implements PlayerListener {

    @Override
    public void onPreparing(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onPrepared(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onStart(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onPause(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onCompletion(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress) {
    }
}
