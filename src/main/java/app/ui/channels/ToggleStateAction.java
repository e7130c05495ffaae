/*
 * A no-argument action whose kind picks its behaviour. Kinds 0 to 4 run a wrapped action only when
 * the stored flag is true, and any other kind updates a SearchViewModel's includeHiddenChannels.
 * The second constructor needs a kind from 0 to 4, because higher kinds cast $state to
 * SearchViewModel.
 */
package app.ui.channels;

import app.search.SearchViewModel;
import app.search.SearchUiState;

public final class ToggleStateAction implements X4.a_2 {
    public final int kind;
    public final Object $state;
    public final boolean $value;

    public ToggleStateAction(SearchViewModel searchViewModel, boolean value) {
        this.kind = 5;
        this.$state = searchViewModel;
        this.$value = value;
    }

    public ToggleStateAction(boolean value, X4.a_2 action, int kind) {
        this.kind = kind;
        this.$value = value;
        this.$state = action;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                if (this.$value) {
                    ((X4.a_2) this.$state).a();
                }
                return K4.A_2.a;
            case 1:
                if (this.$value) {
                    ((X4.a_2) this.$state).a();
                }
                return K4.A_2.a;
            case 2:
                if (this.$value) {
                    ((X4.a_2) this.$state).a();
                }
                return K4.A_2.a;
            case 3:
                if (this.$value) {
                    ((X4.a_2) this.$state).a();
                }
                return K4.A_2.a;
            case 4:
                if (this.$value) {
                    ((X4.a_2) this.$state).a();
                }
                return K4.A_2.a;
            default:
                // The stored flag is inverted, so a value of true sets includeHiddenChannels to
                // false. When the state already holds that value, nothing is written and
                // updateQuery is not called.
                boolean includeHidden = !this.$value;
                SearchViewModel searchViewModel = (SearchViewModel) this.$state;
                m5.W_2 mutableStateFlow = searchViewModel.uiStateFlow;
                if (((SearchUiState) mutableStateFlow.getValue()).includeHiddenChannels != includeHidden) {
                    String query = ((SearchUiState) mutableStateFlow.getValue()).query;
                    Object value;
                    SearchUiState searchUiState;
                    // The loop rebuilds the copy from the freshly read value, with includeHidden
                    // as the second argument of copy$default. It repeats until mutableStateFlow.h
                    // accepts that pair.
                    do {
                        value = mutableStateFlow.getValue();
                        searchUiState = (SearchUiState) value;
                    } while (!mutableStateFlow.h(value, SearchUiState.copy$default(searchUiState, null, includeHidden, false, null, null, null, null, null, null, null, 253)));
                    // This re-applies the query that was read before the loop, once the flag has
                    // been written.
                    searchViewModel.updateQuery(query);
                }
                return K4.A_2.a;
        }
    }
}
