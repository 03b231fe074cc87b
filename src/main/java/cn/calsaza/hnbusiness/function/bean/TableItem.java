/*
 * One print row held as three parallel arrays, where index i of each array describes column i;
 * SunmiAidlUtil.printTable hands text, width and align to the printer service as they are.
 */
package cn.calsaza.hnbusiness.function.bean;

/**
 * Desc: 打印表格的一行：每列的文字、对齐方式和宽度比例
 */
public class TableItem {

    private String[] text;

    private int[] align;

    private int[] width;

    public String[] getText() {
        return text;
    }

    public void setText(String[] text) {
        this.text = text;
    }

    public int[] getAlign() {
        return align;
    }

    public void setAlign(int[] align) {
        this.align = align;
    }

    public int[] getWidth() {
        return width;
    }

    public void setWidth(int[] width) {
        this.width = width;
    }
}
