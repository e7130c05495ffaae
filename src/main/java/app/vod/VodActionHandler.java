/*
 * A one-argument handler for VOD screens with two behaviours. Kind 0 opens a chosen item as a
 * title section. Any other kind switches to a chosen playlist source. Each kind updates the view
 * model and the shared UI cells.
 */
package app.vod;

import app.functions.OneArgFunction;
import checks.NullChecks;
import com.syrora.data.db.entity.VodItemEntity;
import core.NoResult;
import uistate.ValueCell;

public final class VodActionHandler implements OneArgFunction {
    public final int kind;
    public final VodTitlesViewModel viewModel;
    public final ValueCell tabState;
    public final ValueCell sourceState;

    public VodActionHandler(VodTitlesViewModel viewModel, ValueCell tabState, ValueCell sourceState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.tabState = tabState;
        this.sourceState = sourceState;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                VodItemEntity vodItemEntity = (VodItemEntity) obj;
                NullChecks.requireParameter("it", vodItemEntity);
                this.viewModel.selectItem(vodItemEntity);
                // Shows the title section and clears the source cell.
                this.tabState.setValue(ContentSectionType.TITLE);
                this.sourceState.setValue(null);
                return NoResult.INSTANCE;
            default:
                String str = (String) obj;
                NullChecks.requireParameter("playlistId", str);
                // Selects the playlist with the content tab currently in the filter state, so the
                // tab is kept. The source cell then gets a prefixed marker; for example, id 42
                // becomes "source:42".
                this.viewModel.selectPlaylist(str, ((VodUiState) this.viewModel._filterState.getValue()).contentTab);
                this.sourceState.setValue("source:".concat(str));
                return NoResult.INSTANCE;
        }
    }
}
