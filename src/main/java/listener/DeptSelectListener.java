package listener;

import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData;

/**
 * Stands in for the PriraLor SDK's department pick callback: the tapped department and the level
 * of the list it was picked from.
 */
public interface DeptSelectListener {
    void onDeptSelected(PriraLorDeptData dept, int level);
}
