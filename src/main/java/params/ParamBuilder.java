package params;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the topics module's parameter helper: the base parameters (site, user, paging)
 * plus the call's own values as strings; a null value is left out.
 */
public final class ParamBuilder {

    private ParamBuilder() {
    }

    public static HashMap<String, String> build(BaseParam base, Map<String, ?> extra) {
        HashMap<String, String> params = base.getMap();
        for (Map.Entry<String, ?> entry : extra.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return params;
    }
}
