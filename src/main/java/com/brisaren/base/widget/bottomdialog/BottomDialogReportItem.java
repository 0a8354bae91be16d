package com.brisaren.base.widget.bottomdialog;

/**
 * Row of a report sheet: the reason's name and its id, which goes with the report.
 */
public class BottomDialogReportItem extends BottomDialogItem {
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
