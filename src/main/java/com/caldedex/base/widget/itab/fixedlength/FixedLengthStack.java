/*
 * Keeps only the last mCount pushed items in a ring array, overwriting the oldest once it is full.
 * push writes at the slot after mIndex, then moveBeginIndex moves mStartIndex to the slot of the
 * oldest item. size() and get() use those two indexes to count and read items from oldest (virtual
 * index 0) to newest.
 */
package com.caldedex.base.widget.itab.fixedlength;

import java.util.Arrays;

public class FixedLengthStack<E> {

    private E[] mData;//数据

    private int mCount;//定义长度

    private int mIndex = -1;//下标

    /**
     * -1 until the first push; size() and moveBeginIndex both test for it.
     */
    private int mStartIndex = -1;//第一个位置的下标

    public FixedLengthStack(int count) {
        if (count < 1) {
            throw new IllegalArgumentException("mCount must > 0");
        }
        mCount = count;
        makeEmptyData(count);
    }

    private void makeEmptyData(int count) {
        mData = (E[]) new Object[count];//泛型数组无法直接创建，强转
    }

    public void push(E o) {
        int newIndex = nextIndex(mIndex);
        mData[newIndex] = o;

        // Must run before mIndex is updated, because moveBeginIndex compares the previous mIndex
        // with the new slot to detect the first overwrite.
        moveBeginIndex(newIndex);
        mIndex = newIndex;
    }

    /**
     * @param curIndex 当前下标
     */
    private void moveBeginIndex(int curIndex) {
        if (mStartIndex == -1) {
            //第一次放
            mStartIndex = 0;
        } else if (mStartIndex == 0) {
            //开始是0，并且快要被覆盖的时候，首位挪到1
            boolean isCover = (mIndex == mCount - 1) && (curIndex == 0);
            if (isCover) mStartIndex = 1;
        } else {
            // After the first wrap, each push overwrites the oldest slot, so the oldest moves one
            // further. With mCount 3, writing slot 1 moves the start to 2, and writing slot 2
            // wraps it to 0.
            int nextIndex = curIndex + 1;
            if (nextIndex < mCount) {
                mStartIndex = nextIndex;
            } else {
                //超过了 重置为0
                mStartIndex = 0;
            }
        }
    }

    /**
     * 数据多少个
     *
     * @return 集合size
     */
    public int size() {
        if (mStartIndex == -1) return 0;
        if (mStartIndex == 0) return mIndex + 1;
        // A start just after the newest slot means every slot is filled.
        if ((mStartIndex - 1) == mIndex) {
            return mCount;
        }

        if (mIndex > mStartIndex) {
            return mIndex - mStartIndex + 1;
        } else if (mIndex == mStartIndex) {
            return 1;
        } else {
            return mIndex + 1 + (mCount - mStartIndex);
        }
    }

    /**
     * 虚拟下标获取数据
     *
     * @param index 虚拟下标，需小于定义长度
     * @return E
     */
    public E get(int index) {
        // Only indexes of mCount or more are rejected here.
        if (index >= mCount) {
            throw new IllegalArgumentException("max is--" + mCount + "--index is-->" + mIndex);
        }
        return mData[getRawIndex(index)];
    }

    /**
     * 虚拟下标-->真实下标
     *
     * @param index 虚拟下标
     * @return 真实下标
     */
    private int getRawIndex(int index) {
        if (mStartIndex == 0) return index;
        boolean isCover = mIndex == mCount - 1;
        if (isCover) return index;

        int seat = mIndex + 1;

        // This reduces to seat + index, counting from the slot after the newest, which holds the
        // oldest item. With mCount 3 and mIndex 0, get(0) gives slot 1, while get(2) gives 3, out
        // of range, so 2 - (3 - 1) = 0.
        int turn = mCount - (mCount - seat) + index;
        if (turn < mCount) {
            return turn;
        } else {
            return index - (mCount - seat);
        }
    }

    /**
     * 下一个数据所在下标
     *
     * @param index 当前下标
     * @return 下一个插入下标
     */
    private int nextIndex(int index) {
        if (index == -1) return 0;

        return index < mCount - 1 ? ++index : 0;
    }

    @Override
    public String toString() {
        return "FixedLengthStack{" +
                "mData=" + Arrays.toString(mData) +
                "--Size-->" + size() +
                "--mIndex-->" + mIndex +
                "--mStartIndex-->" + mStartIndex +
                '}';
    }
}
