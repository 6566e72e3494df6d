// Stand-in for PlayerListener of the GiraffePlayer2 video player (tcking.github.com.giraffeplayer2),
// which no registry here serves: the player's state changes, as the app listens to them.
package tcking.github.com.giraffeplayer2;

public interface PlayerListener {

    void onPreparing(GiraffePlayer giraffePlayer);

    void onPrepared(GiraffePlayer giraffePlayer);

    void onStart(GiraffePlayer giraffePlayer);

    void onPause(GiraffePlayer giraffePlayer);

    void onCompletion(GiraffePlayer giraffePlayer);

    void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress);
}
